/*
 * Builds the final slice image by loading the watermark, asking the attached view to render a 1024
 * by 1024 slice, and stamping the watermark on it unless its removal was bought. The result goes
 * into the presenter's images repository. Only after that are the analytics event and the loading
 * state sent, on the main dispatcher.
 */
package app.createslice

import app.analytics.event.EventConsumer
import app.log.Logger
import app.purchase.PurchaseInfo
import app.purchase.PurchaseItem
import app.utils.BitmapWatermarker
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import st235.com.github.slices.R

class ApplySliceCoroutine(
        private val presenter: CreateSlicePresenter
) {

    suspend operator fun invoke() {
        // submit(...).get() blocks until Glide finishes loading, so invoke must be called off the
        // main thread.
        val watermark = Glide.with(presenter.bitmapLoaderContext.context)
                .asBitmap()
                .load(R.drawable.watermark)
                .submit(128, 128)
                .get()

        // Returning here leaves the repository's bitmap untouched and sends no analytics event.
        if (watermark == null) {
            Logger.broadcastTree.w("Cannot load watermark")
            return
        }

        val purchaseInfo = presenter.billingStore.retrieveInfo(PurchaseItem.PERMANENT_REMOVE_WATERMARK)

        // With no view attached this is null, and that null is then stored in the repository.
        var bitmap = (presenter.view as CreateSliceView?)
                ?.renderSlice(1024, 1024)

        // The watermark is only skipped once its removal has been bought
        if (purchaseInfo.billingState != PurchaseInfo.BillingState.BOUGHT) {
            bitmap = bitmap?.let { BitmapWatermarker.watermark(it, watermark, CreateSliceView.Companion.SPACING) }
        }

        presenter.imagesRepository.bitmap = bitmap

        withContext(Dispatchers.Main) {
            presenter.analytics.consumer.send(EventConsumer.Event(EventConsumer.EventType.APP, "create_slice", null))

            (presenter.view as CreateSliceView?)?.showLoading()
        }
    }
}

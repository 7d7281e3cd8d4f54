/*
 * Drives the slice creation screen. On attach it fills the view with the available slice
 * directions and with the control labels of the current direction. On resume it checks in a
 * coroutine whether watermark removal was bought, then shows either a success or a preview state.
 * Its public properties are read by ApplySliceCoroutine, which uses the repository, loader
 * context, billing store and analytics from here.
 */
package app.createslice

import android.app.Activity
import app.analytics.SocialFollowTracker
import app.data.ImageItem
import app.mvp.base.BasePresenter
import app.mvp.base.BaseView
import app.purchase.BillingClient
import app.purchase.PurchaseInfo
import app.purchase.PurchaseItem
import app.platform.BitmapLoaderContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import st235.com.github.slices.R
import st235.com.github.uicore.components.slice.SliceView

class CreateSlicePresenter(
        val imagesRepository: ImageItem,
        val bitmapLoaderContext: BitmapLoaderContext,
        val billingStore: BillingClient<Activity>,
        val analytics: SocialFollowTracker
): BasePresenter<BaseView>() {

    /**
     * This is the current slice direction, read by attachView and buildSliceModes to pick the
     * control labels and the selected mode. Changing it does not refresh an attached view by
     * itself.
     */
    var sliceMode: SliceView.Direction = SliceView.Direction.VERTICAL

    override fun attachView(view: BaseView) {
        super.attachView(view)

        (this.view as CreateSliceView?)?.showModes(buildSliceModes())

        // This local shadows the property, and findByType maps the current direction to its
        // SliceMode to get the two control label ids.
        val sliceMode = SliceMode.findByType(sliceMode)
        (this.view as CreateSliceView?)?.setSliceSize(sliceMode.leftControlId, sliceMode.rightControlId)
    }

    fun buildSliceModes(): List<SliceMode> {
        val modes = listOf(
            SliceMode(SliceView.Direction.VERTICAL,
                R.string.create_slice_slice_mode_vertical,
                R.drawable.ic_border_vertical_24,
                R.string.create_slice_controls_vertical_left,
                R.string.create_slice_controls_vertical_right),

            SliceMode(SliceView.Direction.HORIZONTAL,
                R.string.create_slice_slice_mode_horizontal,
                R.drawable.ic_border_horizontal_24,
                R.string.create_slice_controls_horizontal_top,
                R.string.create_slice_controls_horizontal_bottom)
        )

        // Each mode is copied with its last flag true only when its type equals sliceMode. For
        // example, with VERTICAL the first entry is marked selected and the second is not.
        return modes.map {
            SliceMode(it.type, it.textId, it.iconId,
                it.leftControlId, it.rightControlId,
                sliceMode == it.type)
        }
    }

    override fun onResume() {
        launch {
            val purchaseInfo = billingStore.retrieveInfo(PurchaseItem.PERMANENT_REMOVE_WATERMARK)

            withContext(Dispatchers.Main) {
                // The view is read again on the main thread because it may have been detached
                // while billing info was fetched, and in that case nothing is shown.
                val view = view as CreateSliceView? ?: return@withContext

                if (purchaseInfo.billingState == PurchaseInfo.BillingState.BOUGHT) {
                    view.showSuccess()
                } else {
                    view.showPreview()
                }
            }
        }
    }
}

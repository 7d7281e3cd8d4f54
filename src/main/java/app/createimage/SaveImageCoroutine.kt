/*
 * Saves the bitmap held in the images repository through the presenter's media saver, then moves
 * to the main dispatcher to send an analytics event and update the view. The save itself runs in
 * whatever context calls invoke. When sharing was requested and the saver returned a uri, the view
 * is asked to show that file with share text before the completion message is shown.
 */
package app.createimage

import app.analytics.event.EventConsumer
import app.utils.DateFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import st235.com.github.slices.R
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SaveImageCoroutine(
        private val presenter: PreviewPresenter,
        private val withShare: Boolean,
        completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Throws IllegalStateException when no bitmap has been stored in the images repository
        // before saving.
        val bitmap = checkNotNull(presenter.imagesRepository.bitmap) {
            "Image cannot be null before saving"
        }

        // The title carries a random double in the range 0 to 1000, so two saves made at the same
        // formatted date still get different titles.
        val imageFileUri = presenter.mediaSaver.save("slice_image_${DateFormatter.formatDate(Date())}",
                "slice_image #${Math.random() * 1000}", bitmap)

        withContext(Dispatchers.Main) {

            val event = if (withShare) "save_with_share_click" else "save_without_share_click"

            presenter.analytics.consumer.send(
                    EventConsumer.Event(EventConsumer.EventType.APP, event, null))

            // A null uri only skips the share step; the completion message below is still shown.
            if (withShare && imageFileUri != null) {
                val shareText = presenter.localization.getString(R.string.create_image_share_slice_additional_text,
                        presenter.appResolver.resolve())

                (presenter.view as PreviewView?)
                        ?.showFile(imageFileUri, shareText)
            }

            (presenter.view as PreviewView?)
                    ?.showError(presenter.localization.getString(R.string.create_image_finish_saving))
        }
    }
}

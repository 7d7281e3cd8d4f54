/*
 * Loads the next batch of community items through the presenter's communityFeedSource and replaces
 * the view's community list with it. View updates run on the main dispatcher, and an IOException
 * is logged and shown as the no-internet state, as in loadCommunitySlices.
 */
package app.feed.common

import app.log.Logger
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReachedEndCommunityFeedTask(private val presenter: CommonFeedPresenter, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val list = presenter.communityFeedSource.loadItems()
            withContext(Dispatchers.Main) {

                val SUPPORTED_PIC_COUNT = 2

                // There is no empty case here: an empty batch hides view-all and sets an empty
                // list, while 3 items show view-all.
                when {
                    list.size > SUPPORTED_PIC_COUNT -> presenter.feedView?.showCommunityViewAll()
                    else -> presenter.feedView?.hideCommunityViewAll()
                }

                presenter.feedView?.setCommunitySlices(list)
            }
        } catch (ex: IOException) {
            Logger.broadcastTree.e(ex, "Loading community slices problem")
            withContext(Dispatchers.Main) { presenter.feedView?.showCommunityNoInternet() }
        }
    }
}

package app.feed.common

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReachedEndCommunityFeedTask(private val presenter: CommonFeedPresenter) {

    suspend fun execute() {
        try {
            val list = presenter.communityFeedSource.loadItems()
            withContext(Dispatchers.Main) {

                val SUPPORTED_PIC_COUNT = 2

                // More than two items, e.g. three, hide retry; zero to two scroll to top.
                when {
                    list.size > SUPPORTED_PIC_COUNT -> presenter.feedView?.hideRetry()
                    else -> presenter.feedView?.scrollToTop()
                }

                presenter.feedView?.setItems(list)
            }
        } catch (ex: IOException) {
            l.a.a_2.d_4.a(ex, "Loading community slices problem")
        }
    }
}

/*
 * Looks up one community post by its uri and copies its image, first line, body text and likes
 * into a FeedItem. That item goes to the presenter's shared FeedScreenState as the community
 * preview section. Nothing is caught and no dispatcher is switched, so updateScreen runs on the
 * invoker's context.
 */
package app.feed.common

import android.net.Uri
import app.feed.FeedItem
import app.feed.FeedScreenState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class OpenCommunityDetailedTask(
    private val presenter: CommonFeedPresenter,
    private val postUri: Uri,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val slicesPost = presenter.communitySlicesRepository.getByUri(postUri)

        val uri: Uri = slicesPost.imageUri()
        val title: String = slicesPost.firstLine()
        val description: String? = slicesPost.bodyText()
        val likes: String = slicesPost.likes

        val item = FeedItem(
            uri,
            false,
            title,
            description,
            likes
        )

        presenter.feedScreenState.updateScreen(
            FeedScreenState.FeedScreenSection.COMMUNITY_PREVIEW,
            item
        )
    }
}

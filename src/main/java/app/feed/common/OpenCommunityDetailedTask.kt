package app.feed.common

import android.net.Uri
import app.feed.FeedItem
import app.feed.FeedScreenState

class OpenCommunityDetailedTask(
    private val presenter: CommonFeedPresenter,
    private val postUri: Uri
) {

    /**
     * Nothing is caught here, so a failing lookup propagates to the caller and the screen is not
     * updated.
     */
    suspend fun execute() {

        val slicesPost = presenter.communitySlicesRepository.getByUri(postUri)

        val uri: Uri = slicesPost.imageUri
        val title: String = slicesPost.firstLine
        val description: String? = slicesPost.bodyText
        val likes: String = slicesPost.likes

        // Items opened here are always marked not mine; description may stay null.
        val item = FeedItem(
            uri = uri,
            isMine = false,
            title = title,
            description = description,
            totalLikes = likes
        )

        presenter.feedScreenState.updateScreen(
            FeedScreenState.FeedScreenSection.COMMUNITY_PREVIEW,
            item
        )
    }
}

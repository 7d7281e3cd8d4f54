/*
 * Feeds an album view with community posts: attaching shows the repository's current list as album
 * items, reaching the end pulls more through a paging loader, and opening an album looks the post
 * up and switches the shared feed screen state to the community preview. Work runs in coroutines,
 * and each view call switches to the main dispatcher and uses a null-safe reference, so nothing is
 * shown once the view is gone.
 */
package app.feed.album

import android.net.Uri
import app.data.CommunitySlicesRepository
import app.feed.FeedItem
import app.feed.FeedScreenState
import app.feed.common.SliceItemDelegate.AlbumItem
import app.data.loader.ItemsLoader
import app.data.loader.LoadNextFeedDelegate
import app.platform.Localization
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.Logger
import java.io.IOException
import st235.com.github.slices.R

class CommunityAlbumPresenter(
    private val localization: Localization,
    private val communitySlicesRepository: CommunitySlicesRepository,
    private val feedScreenState: FeedScreenState
) : AlbumPresenter() {

    /**
     * Pages through the same repository that onAttach reads directly; onAlbumEndReached is its
     * only caller.
     */
    private val items: ItemsLoader = LoadNextFeedDelegate(communitySlicesRepository)

    override fun onAttach(v: AlbumView) {
        super.onAttach(v as AlbumView)

        launch {
            val albums = getItems()

            withContext(Dispatchers.Main) {
                view?.showAlbums(albums)
            }
        }
    }

    override fun onAlbumEndReached() {
        Logger.broadcastTree.d("On album end reached")
        launch {
            try {
                val albums = items.loadItems()

                withContext(Dispatchers.Main) {
                    view?.showAlbums(albums)
                }
            } catch (exc: IOException) {
                Logger.broadcastTree.e(exc, "Exception while loading next")
                withContext(Dispatchers.Main) {
                    view?.showError(localization.getString(R.string.app_internet_issues))
                }
            }
        }
    }

    override fun openAlbum(uri: Uri) {
        launch {
            val slicesPost = communitySlicesRepository.getByUri(uri)

            // The preview item is built from the post's image, first line, body and likes, with
            // the flag always passed as false.
            val feedItem =
                FeedItem(slicesPost.imageUri(), false, slicesPost.firstLine(), slicesPost.bodyText(), slicesPost.likes)
            feedScreenState.updateScreen(FeedScreenState.FeedScreenSection.COMMUNITY_PREVIEW, feedItem)
        }

    }

    private suspend fun getItems(): List<AlbumItem> {
        // Ids come from list position, e.g. the third post becomes feed_item_delegate_2, so they
        // are unique within one list.
        val mapToAlbums = communitySlicesRepository.get().mapIndexed { idx, item ->
            AlbumItem("feed_item_delegate_$idx", item.imageUri())
        }
        return mapToAlbums
    }
}

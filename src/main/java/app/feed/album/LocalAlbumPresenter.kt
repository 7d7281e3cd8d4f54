/*
 * Shows on-device albums: each resume rescans the media gallery and pushes the list to the view on
 * the main dispatcher, while opening an album hands its uri to the shared feed screen state as the
 * local preview.
 */
package app.feed.album

import android.net.Uri
import app.data.MediaGallery
import app.feed.FeedScreenState
import app.feed.common.SliceItemDelegate.AlbumItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocalAlbumPresenter(
    private val localSlicesRepository: MediaGallery,
    private val feedScreenState: FeedScreenState
) : AlbumPresenter() {

    override fun openAlbum(uri: Uri) {
        feedScreenState.updateScreen(FeedScreenState.FeedScreenSection.LOCAL_PREVIEW, uri)
    }

    override fun onResume() {
        launch {
            // Rescanning on every resume keeps the list current when the screen returns; ids
            // follow position, e.g. album_item_0 for the first entry.
            val albums = localSlicesRepository.scanner.list()
                .mapIndexed { idx, item ->
                    AlbumItem("album_item_$idx", item)
                }
            withContext(Dispatchers.Main) {
                view?.showAlbums(albums)
            }
        }
    }
}

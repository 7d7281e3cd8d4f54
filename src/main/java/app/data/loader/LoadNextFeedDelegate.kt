/*
 * Loads the next page of community slices and turns each one into an album item for the recycler.
 */
package app.data.loader

import app.data.CommunitySlicesRepository
import app.feed.FeedItem
import app.feed.common.SliceItemDelegate
import io.slices.modules.ui.recycler.delegates.MediaItem

class LoadNextFeedDelegate(
        private val repository: CommunitySlicesRepository
) : ItemsLoader {

    override suspend fun loadItems(): List<MediaItem> = repository
            .loadNext()
            .mapTo(mutableListOf()) {
                FeedItem(it.imageUri(), false, it.firstLine(), it.bodyText(), it.likes)
            }.mapIndexed { index, feedItem -> SliceItemDelegate.AlbumItem("feed_item_delegate_$index", feedItem.uri) }
}

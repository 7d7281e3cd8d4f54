/*
 * Keeps an in-memory list of photo posts from one wall, read through VkApi a page at a time and
 * grown in wall order. Every public call holds the same Mutex, so a page read never interleaves
 * with another read or a copy. Each call hands back a fresh copy of the list, never the list
 * itself. getByUri searches only what is already held.
 */
package app.data

import android.net.Uri
import app.data.model.CommunitySlice
import app.data.vk.VkApi
import app.data.vk.VkResponseItem
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The community's slices: the posts of one wall that carry a photo, read page by page. Every
 * answer is the whole list read so far, in wall order.
 */
class CommunitySlicesRepository(
    private val api: VkApi,
    private val ownerId: String,
    private val accessToken: String,
    private val apiVersion: String,
    private val pageSize: Int
) {

    private val mutex = Mutex()
    private val slices = mutableListOf<CommunitySlice>()
    /**
     * offset counts wall posts, not slices, so posts dropped for lacking a photo are still skipped
     * next time. Example: a page of 20 posts with 3 photoless ones adds 20 to offset but 17
     * slices.
     */
    private var offset = 0
    /**
     * Starts at Int.MAX_VALUE, so the first loadNext always reads.
     */
    private var total = Int.MAX_VALUE

    /**
     * The slices read so far, or the first page when none were read yet.
     */
    suspend fun cachedOrLoad(): List<CommunitySlice> = mutex.withLock {
        if (slices.isEmpty()) {
            readPage()
        }
        slices.toList()
    }

    /**
     * The slices read so far, without reading anything.
     */
    suspend fun get(): List<CommunitySlice> = mutex.withLock { slices.toList() }

    /**
     * Reads the next page, unless the wall has no more posts, and gives everything read so far.
     */
    suspend fun loadNext(): List<CommunitySlice> = mutex.withLock {
        if (offset < total) {
            readPage()
        }
        slices.toList()
    }

    /**
     * The slice whose photo is at the given address; it must have been read already.
     */
    suspend fun getByUri(uri: Uri): CommunitySlice = mutex.withLock {
        slices.firstOrNull { it.imageUri() == uri }
            ?: throw NoSuchElementException("No community slice with the image $uri")
    }

    private suspend fun readPage() {
        val response = api.getWall(ownerId, accessToken, apiVersion, pageSize, 0, offset).await().response
        val items = response?.items.orEmpty()
        // A missing response sets total to 0 and offset stays put, so every later loadNext skips
        // reading.
        total = response?.count ?: 0
        offset += items.size
        slices += items.mapNotNull { it.toSlice() }
    }

    private fun VkResponseItem.toSlice(): CommunitySlice? {
        val photo = attachments.orEmpty().firstOrNull { it.type == "photo" && it.photo != null }?.photo
        // Takes the largest size by width times height. A post with no photo attachment, or a
        // photo with no sizes, yields null and is dropped by mapNotNull.
        val url = photo?.sizes.orEmpty().maxByOrNull { it.width * it.height }?.url ?: return null
        return CommunitySlice(text.orEmpty(), url, likes?.count ?: "0")
    }
}

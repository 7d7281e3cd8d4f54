/*
 * Loads two feed sections, the user's local slices and the community slices, and pushes them into
 * the attached FeedView. Each load first shows a loading state, then fetches inside launch and
 * switches to the main dispatcher to update the view. Every view call goes through getView() with
 * a null-safe call, so updates are skipped while no view is attached. communityFeedSource and
 * feedView are internal so the task classes can page the community feed through this presenter.
 */
package app.feed.common

import app.data.CommunitySlicesRepository
import app.data.MediaGallery
import app.feed.FeedItem
import app.feed.FeedScreenState
import app.data.loader.ItemsLoader
import app.data.loader.LoadNextFeedDelegate
import app.log.Logger
import app.mvp.base.BasePresenter
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommonFeedPresenter(
    private val localSlicesRepository: MediaGallery,
    internal val communitySlicesRepository: CommunitySlicesRepository,
    @JvmField internal val feedScreenState: FeedScreenState
) : BasePresenter<FeedView>() {

    /**
     * Wraps the same repository that loadCommunitySlices reads; ReachedEndCommunityFeedTask pages
     * through this delegate.
     */
    internal val communityFeedSource: ItemsLoader = LoadNextFeedDelegate(communitySlicesRepository)

    // Attached view, for the feed tasks that run outside the presenter
    internal val feedView: FeedView?
        get() = getView()


    override fun attachView(view: FeedView) {
        super.attachView(view)
        // Permission is only requested here; loadLocalSlices checks it again on every call.
        if (!view.hasStoragePermission()) {
            view.requestStoragePermission()
        }
    }

    /**
     * Both sections reload on every resume, and neither waits for the other, since each launches
     * its own coroutine.
     */
    override fun onResume() {
        loadLocalSlices()
        loadCommunitySlices()
    }


    fun loadLocalSlices() {

        getView()?.showMySlicesLoading()

        // Because of the comparison with false, a null view does not stop the scan; only an
        // attached view that reports no permission ends the load in the denied state.
        if (getView()?.hasStoragePermission() == false) {
            getView()?.showStoragePermissionDenied()
            return
        }

        launch {

            val uris = localSlicesRepository.scanner.list()

            val SUPPORTED_PIC_COUNT = 2

            // Ids are positional, for example "feed_item_delegate_0" and "feed_item_delegate_1",
            // so they follow the order the scanner returns.
            val items = uris.mapIndexed { i, uri ->
                SliceItemDelegate.AlbumItem("feed_item_delegate_$i", uri)
            }

            // View calls must run on the main dispatcher, not on the context that did the scan.
            withContext(Dispatchers.Main) {

                getView()?.hideMySlicesStatus()

                // Order matters: empty is checked first; more than two items, e.g. three, call
                // showMySlicesViewAll; one or two hide the "all" button.
                when {
                    items.isEmpty() -> getView()?.showMySlicesEmpty()
                    items.size > SUPPORTED_PIC_COUNT -> getView()?.showMySlicesViewAll()
                    else -> getView()?.hideMySlicesViewAll()
                }

                getView()?.setMySlices(items)
            }
        }
    }

    fun loadCommunitySlices() {

        getView()?.showCommunityLoading()

        launch {
            try {
                val slices = communitySlicesRepository.cachedOrLoad()
                // Each slice becomes a FeedItem, but only its uri is carried into the AlbumItem
                // below, so the title, body and likes are not in the list handed to the view.
                val items = slices.map {
                    FeedItem(
                        it.imageUri(), false,
                        it.firstLine(),
                        it.bodyText(),
                        it.likes
                    )
                }

                val feedItems = items.mapIndexed { index, feedItem ->
                    SliceItemDelegate.AlbumItem(
                        "feed_item_delegate_$index",
                        feedItem.uri
                    )
                }

                withContext(Dispatchers.Main) {

                    getView()?.hideCommunityStatus()
                    val SUPPORTED_PIC_COUNT = 2

                    // This uses the same threshold as the local section: 0 items shows the empty
                    // state, 2 hides view-all and 3 shows it.
                    when {
                        feedItems.isEmpty() -> getView()?.showCommunityEmpty()
                        feedItems.size > SUPPORTED_PIC_COUNT -> getView()?.showCommunityViewAll()
                        else -> getView()?.hideCommunityViewAll()
                    }

                    getView()?.setCommunitySlices(feedItems)
                }
            } catch (ex: IOException) {
                Logger.broadcastTree.e(ex, "Loading community slices problem")
                withContext(Dispatchers.Main) { getView()?.showCommunityNoInternet() }
            }
        }
    }
}

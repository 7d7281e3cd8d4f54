/*
 * Drives the feed's full-album screen from both of the feed's view-all headers. The saved-slices
 * header is backed by a registered media store, and the community header by a WallServer holding
 * numbered posts. Each test builds a FeedActivity, waits on the shown fragment and the grid's item
 * count, then clicks a grid cell to reach a details fragment. The community tests share
 * openCommunityAlbum, which waits for the first page of 10 in the feed row before pressing the
 * header's button. They also share scrollToEnd, which makes the grid ask for its next page. The
 * last test stops the server part way to check the failure path.
 */
package st235.com.github.slices.feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.album.AlbumFragment;
import feed.community.CommunityDetailsFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import st235.com.github.slices.AppHost;
import st235.com.github.slices.AppTestCase;
import st235.com.github.slices.R;
import st235.com.github.slices.presentation.feed.FeedActivity;
import st235.com.github.slices.presentation.feed.common.CommonFeedHeaderLayout;
import standins.WallServer;

public class AlbumTest extends AppTestCase {

    /**
     * Looks the grid up again on every call, so it is read from whichever album fragment is
     * attached at that moment.
     */
    private static RecyclerView grid(FeedActivity activity) {
        return activity.findViewById(R.id.albumRecycler);
    }

    private static Object shownFragment(FeedActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Pushes the grid to its last item and flings further so the end-of-list paging fires, and
     * idleFor advances the main looper by three seconds of simulated time so the fling finishes.
     * It reads getItemCount() - 1, so the adapter must already hold at least one item.
     */
    private static void scrollToEnd(RecyclerView recycler) {
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        idle();
        recycler.fling(0, 20000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void allOnMySlicesShowsEverySavedSliceAndATapOpensItsDetails() throws Exception {
        // The media store is registered and storage granted before the activity starts, because
        // the saved-slices row loads as the feed first appears.
        AppHost.registerMediaStore();
        AppHost.grantStorage();
        for (int i = 0; i < 5; i++) {
            AppHost.saveSlice("slice " + i, AppHost.colour(i), 100 + i);
        }
        FeedActivity activity = Robolectric.buildActivity(FeedActivity.class).setup().get();
        idle();
        ((CommonFeedHeaderLayout) activity.findViewById(R.id.mySlicesHeader)).viewAllButton.performClick();
        idle();
        // The fragment swap and the five items both arrive asynchronously, so the test polls for
        // them together instead of asserting right after idle().
        waitFor(() -> shownFragment(activity) instanceof AlbumFragment && grid(activity).getAdapter().getItemCount() == 5);

        grid(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(app.feed.details.local.LocalDetailsFragment.class, shownFragment(activity).getClass());
    }

    private FeedActivity openCommunityAlbum(int posts) throws Exception {
        List<WallServer.Post> wallPosts = new ArrayList<>();
        for (int i = 0; i < posts; i++) {
            wallPosts.add(AppHost.post("Post " + i, i, AppHost.colour(i)));
        }
        wall = AppHost.startWall(wallPosts);
        FeedActivity activity = Robolectric.buildActivity(FeedActivity.class).setup().get();
        RecyclerView row = activity.findViewById(R.id.communitySlicesRecyclerView);
        // Waits for the feed row's first page of 10 before pressing view all; the album grid then
        // starts with those same 10.
        waitFor(() -> row.getAdapter().getItemCount() == 10);
        ((CommonFeedHeaderLayout) activity.findViewById(R.id.communitySlicesHeader)).viewAllButton.performClick();
        waitFor(() -> shownFragment(activity) instanceof AlbumFragment && grid(activity).getAdapter().getItemCount() == 10);
        return activity;
    }

    @Test
    public void allOnTheCommunityShowsItsPostsLoadsMoreAtTheEndAndATapOpensDetails() throws Exception {
        FeedActivity activity = openCommunityAlbum(13);
        scrollToEnd(grid(activity));
        // 13 posts make a first page of 10, so only fetching the next page can bring the count to
        // 13.
        waitFor(() -> grid(activity).getAdapter().getItemCount() == 13);

        // Position 12 may not be laid out after the fling settles; scrolling to it and idling
        // makes findViewHolderForAdapterPosition return a holder instead of null.
        grid(activity).scrollToPosition(12);
        idle();
        grid(activity).findViewHolderForAdapterPosition(12).itemView.performClick();
        waitFor(() -> shownFragment(activity) instanceof CommunityDetailsFragment);
    }

    @Test
    public void theCommunityAlbumTellsWhenTheWallIsDown() throws Exception {
        FeedActivity activity = openCommunityAlbum(13);
        // Stopping the server after the first page has loaded means only the next-page request
        // fails.
        wall.stop();
        wall = null;
        scrollToEnd(grid(activity));
        waitFor(() -> activity.getString(R.string.app_internet_issues).equals(ShadowToast.getTextOfLatestToast()));
        // The failed page adds nothing: the grid keeps the 10 items loaded before the server
        // stopped, and the only signal is the internet-issues toast.
        assertEquals(10, grid(activity).getAdapter().getItemCount());
    }
}

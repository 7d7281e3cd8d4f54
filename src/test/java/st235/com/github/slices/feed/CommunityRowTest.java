/*
 * Checks the feed's horizontal community row against a WallServer: the first page and the next
 * page, the retry box when no server runs, and opening a post's details. posts gives each post a
 * title line and a body line with a like count of twice its index, and the details test reads
 * those back from the views. Every test starts the activity through start, which idles once so the
 * first load is queued before any wait.
 */
package st235.com.github.slices.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import feed.community.CommunityDetailsFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import st235.com.github.slices.AppHost;
import st235.com.github.slices.AppTestCase;
import st235.com.github.slices.R;
import st235.com.github.slices.presentation.feed.FeedActivity;
import st235.com.github.uicore.components.ProblemsLayout;
import standins.WallServer;

public class CommunityRowTest extends AppTestCase {

    /**
     * Post i carries "Post i", a newline and "Body of post i", i * 2 likes and colour i; for i = 1
     * that is "Post 1", "Body of post 1" and 2.
     */
    private static List<WallServer.Post> posts(int count) {
        List<WallServer.Post> posts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            posts.add(AppHost.post("Post " + i + "\nBody of post " + i, i * 2, AppHost.colour(i)));
        }
        return posts;
    }

    private static RecyclerView row(FeedActivity activity) {
        return activity.findViewById(R.id.communitySlicesRecyclerView);
    }

    private FeedActivity start() {
        FeedActivity activity = Robolectric.buildActivity(FeedActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void rowShowsTheWallsPhotosAndLoadsTheNextPageAtItsEnd() throws Exception {
        wall = AppHost.startWall(posts(13));
        FeedActivity activity = start();
        // With 13 posts the row first holds 10, so its later growth to 13 shows the next page was
        // fetched.
        waitFor(() -> row(activity).getAdapter().getItemCount() == 10);
        // The holder can be missing until layout runs, and its image arrives later than the item
        // count, so both are polled together.
        waitFor(() -> row(activity).findViewHolderForAdapterPosition(0) != null
                && ((android.widget.ImageView) row(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item)).getDrawable() != null);

        row(activity).scrollToPosition(9);
        idle();
        // A horizontal fling of 20000 from position 9 drives the row past its end, and idleFor
        // then runs three seconds of main-looper time so the scroll finishes and paging can fire.
        row(activity).fling(20000, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> row(activity).getAdapter().getItemCount() == 13);
    }

    @Test
    public void withoutTheWallTheRowOffersRetryWhichReloadsOnceItIsBack() throws Exception {
        // No wall is started here, so the row's first load fails.
        FeedActivity activity = start();
        ProblemsLayout box = activity.findViewById(R.id.communitySlicesLoading);
        waitFor(() -> shown(box.explanation));
        assertEquals(activity.getString(R.string.app_internet_issues), box.explanation.getText().toString());
        assertTrue(shown(box.retryButton));

        // The server starts only after the failure is on screen, so the retry click is what brings
        // the two posts in.
        wall = AppHost.startWall(posts(2));
        box.retryButton.performClick();
        waitFor(() -> row(activity).getAdapter().getItemCount() == 2);
        // Once the retry succeeds the whole problems box is hidden again, not just its text.
        assertTrue(!shown(box));
    }

    @Test
    public void tappingAPostOpensItsDetails() throws Exception {
        wall = AppHost.startWall(posts(3));
        FeedActivity activity = start();
        waitFor(() -> row(activity).getAdapter().getItemCount() == 3);
        row(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof CommunityDetailsFragment);
        idle();
        // The post's text is split at its newline: the first line becomes the title and the rest
        // becomes the description. The like counter shows 1 * 2 = 2.
        assertEquals("Post 1", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("Body of post 1", ((TextView) activity.findViewById(R.id.description)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.likeCounter)).getText().toString());
    }
}

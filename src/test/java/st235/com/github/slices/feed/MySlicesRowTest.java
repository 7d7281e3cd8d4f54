/*
 * Tests the feed's my-slices row against a registered media store: its ordering, clicks that set
 * the screen payload, and the empty and permission-denied states of its problems box. problem
 * reads the box's text only while both the box and its explanation are visible, so a null result
 * means no problem is shown, and tests poll it with waitFor. Storage is granted per test, except
 * in the denied case, where the activity asks for the permission as it starts.
 */
package st235.com.github.slices.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.FeedScreenState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import st235.com.github.slices.AppHost;
import st235.com.github.slices.AppTestCase;
import st235.com.github.slices.R;
import st235.com.github.slices.presentation.feed.FeedActivity;
import st235.com.github.uicore.components.ProblemsLayout;

public class MySlicesRowTest extends AppTestCase {

    @Before
    public void registerMediaStore() {
        AppHost.registerMediaStore();
    }

    private FeedActivity start() {
        FeedActivity activity = Robolectric.buildActivity(FeedActivity.class).setup().get();
        idle();
        return activity;
    }

    private static RecyclerView row(FeedActivity activity) {
        return activity.findViewById(R.id.mySlicesRecyclerView);
    }

    private static String problem(FeedActivity activity) {
        ProblemsLayout layout = activity.findViewById(R.id.mySlicesLoading);
        // Returns null rather than stale text when the box or its explanation is hidden.
        return shown(layout) && shown(layout.explanation) ? layout.explanation.getText().toString() : null;
    }

    @Test
    public void savedSlicesShowNewestFirstAndAllAppearsPastTwo() throws Exception {
        AppHost.grantStorage();
        Uri oldest = AppHost.saveSlice("oldest", AppHost.colour(0), 100);
        Uri newest = AppHost.saveSlice("newest", AppHost.colour(1), 300);
        AppHost.saveSlice("middle", AppHost.colour(2), 200);
        // A fourth slice is saved, and then the media row with id 4 is moved into a Camera bucket;
        // the expected count of 3 shows that row is left out.
        AppHost.saveSlice("elsewhere", AppHost.colour(2), 400);
        AppHost.application().getContentResolver().update(Uri.withAppendedPath(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "4"),
                bucket("Camera"), null, null);

        FeedActivity activity = start();
        // With three items the row is shown without its loading box, and the view-all button is
        // visible.
        waitFor(() -> row(activity).getAdapter().getItemCount() == 3);
        assertFalse(shown(activity.findViewById(R.id.mySlicesLoading)));
        assertTrue(shown(((st235.com.github.slices.presentation.feed.common.CommonFeedHeaderLayout) activity.findViewById(R.id.mySlicesHeader)).viewAllButton));

        // Waits for the first cell's image so the holders are bound before any click.
        waitFor(() -> ((android.widget.ImageView) row(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item)).getDrawable() != null);
        row(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row is ordered by the last saveSlice argument, largest first (300, 200, 100), so
        // position 0 is newest and position 2 is oldest.
        assertEquals(newest, resolve(FeedScreenState.class).payload);
        row(activity).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(oldest, resolve(FeedScreenState.class).payload);

        // This holder is taken before the data change, so its click arrives while it has no
        // adapter position.
        RecyclerView.ViewHolder first = row(activity).findViewHolderForAdapterPosition(0);
        row(activity).getAdapter().notifyDataSetChanged();
        first.itemView.performClick(); // no position until the row is laid out again: ignored
        // The payload is still oldest, left over from the earlier click at position 2.
        assertEquals(oldest, resolve(FeedScreenState.class).payload);
    }

    private static android.content.ContentValues bucket(String name) {
        // bucket_display_name is the MediaStore column the update writes.
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("bucket_display_name", name);
        return values;
    }

    @Test
    public void noSavedSlicesShowTheEmptyState() throws Exception {
        AppHost.grantStorage();
        FeedActivity activity = start();
        waitFor(() -> problem(activity) != null);
        assertEquals(activity.getString(R.string.feed_empty), problem(activity));
        // The empty state shows its text without a retry button, unlike the error states.
        assertFalse(shown(((ProblemsLayout) activity.findViewById(R.id.mySlicesLoading)).retryButton));
    }

    @Test
    public void deniedStorageShowsRetryWhichAsksAgainAndAGrantLoadsTheRow() throws Exception {
        // Storage is never granted here, so the activity asks for it as it starts.
        AppHost.saveSlice("only", AppHost.colour(0), 100);
        FeedActivity activity = start();
        // requestedPermissions[0] is the first permission in the most recent request.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        AppHost.answerStoragePermission(activity, false);
        idle();
        assertEquals(activity.getString(R.string.app_permission_denied), problem(activity));

        ((ProblemsLayout) activity.findViewById(R.id.mySlicesLoading)).retryButton.performClick();
        // The retry click asks for the permission again, and granting it this time loads the
        // single saved slice.
        AppHost.answerStoragePermission(activity, true);
        waitFor(() -> row(activity).getAdapter().getItemCount() == 1);
    }
}

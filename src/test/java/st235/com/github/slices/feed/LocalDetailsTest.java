/*
 * Exercises the local details screen for a saved slice: sharing it and deleting it. The setup
 * saves two slices, waits for the my-slices row, and clicks position 0, then waits for the details
 * image to carry a drawable. Both tests act on that open screen and compare Uris with the ones
 * saveSlice returned.
 */
package st235.com.github.slices.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.common.FeedFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import st235.com.github.slices.AppHost;
import st235.com.github.slices.AppTestCase;
import st235.com.github.slices.R;
import st235.com.github.slices.presentation.feed.FeedActivity;

public class LocalDetailsTest extends AppTestCase {
    /**
     * The slice that stays in the row after the delete.
     */
    private Uri kept;
    /**
     * The slice opened in setup, which both tests share or delete.
     */
    private Uri shown;
    private FeedActivity activity;

    @Before
    public void openTheNewestSlice() throws Exception {
        AppHost.registerMediaStore();
        AppHost.grantStorage();
        kept = AppHost.saveSlice("kept", AppHost.colour(0), 100);
        shown = AppHost.saveSlice("shown", AppHost.colour(1), 200);
        activity = Robolectric.buildActivity(FeedActivity.class).setup().get();
        RecyclerView row = activity.findViewById(R.id.mySlicesRecyclerView);
        waitFor(() -> row.getAdapter().getItemCount() == 2);
        // Position 0 is the slice saved with 200, because the row lists the larger value first.
        row.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> activity.findViewById(R.id.localDetailsView) != null
                && ((ImageView) activity.findViewById(R.id.localDetailsView)).getDrawable() != null);
    }

    @Test
    public void shareStartsAChooserWithThePictureAndTheText() {
        activity.findViewById(R.id.shareSlice).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(shown, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(activity.getString(R.string.create_image_share_slice_additional_text, "Slices"), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deleteAsksForThePermissionThenRemovesThePictureAndGoesBack() throws Exception {
        // Denying write access first makes the delete go through the permission request, which
        // answerStoragePermission then grants.
        shadowOf(AppHost.application()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.deleteSlice).performClick();
        AppHost.answerStoragePermission(activity, true);

        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof FeedFragment);
        // A query on the deleted Uri returns a cursor with no rows.
        try (Cursor cursor = activity.getContentResolver().query(shown, null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }
        RecyclerView row = activity.findViewById(R.id.mySlicesRecyclerView);
        waitFor(() -> row.getAdapter().getItemCount() == 1);
        row.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The only row left is the kept slice, and clicking it stores its Uri as the screen
        // payload.
        assertEquals(kept, resolve(app.feed.FeedScreenState.class).payload);
    }
}

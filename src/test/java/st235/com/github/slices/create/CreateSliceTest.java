/*
 * Drives the create screen as a user reaches it from the feed. open clicks the feed's create
 * button, starts the intent that click produced and waits until the mode list holds two items.
 * pick answers the screen's GET_CONTENT request with a one-colour file picture, and pickBoth does
 * this with red on the left control and blue on the right. The tests then read pixels drawn by the
 * SliceView to check the split, the switch to a stacked layout, dragging the split and the
 * 1024-pixel result handed to the preview. open and pick are static and take no state from a test
 * instance.
 */
package st235.com.github.slices.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import st235.com.github.slices.AppHost;
import st235.com.github.slices.AppTestCase;
import st235.com.github.slices.R;
import st235.com.github.slices.presentation.createimage.CreateImageActivity;
import st235.com.github.slices.presentation.createslice.CreateSliceActivity;
import st235.com.github.slices.presentation.feed.FeedActivity;
import st235.com.github.uicore.components.slice.SliceView;

public class CreateSliceTest extends AppTestCase {
    /**
     * Each picture is filled with one of these solid colours, so a pixel read away from the split
     * must equal one of them exactly.
     */
    public static final int RED = Color.rgb(200, 0, 0);
    public static final int BLUE = Color.rgb(0, 0, 200);

    private CreateSliceActivity activity;
    private SliceView sliceView;

    /** The create screen as the feed's create button opens it, with its modes shown. */
    public static final class Opened {
        public final CreateSliceActivity activity;

        Opened(CreateSliceActivity activity) {
            this.activity = activity;
        }
    }

    public static Opened open() throws Exception {
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class).setup().get();
        feed.findViewById(R.id.createButton).performClick();
        Intent create = shadowOf(feed).getNextStartedActivity();
        CreateSliceActivity activity = Robolectric.buildActivity(CreateSliceActivity.class, create).setup().get();
        RecyclerView modes = activity.findViewById(R.id.createSliceModes);
        // The two modes must be bound before their chips can be clicked; waitFor keeps idling
        // until the adapter reports both.
        waitFor(() -> modes.getAdapter().getItemCount() == 2);
        return new Opened(activity);
    }

    @Before
    public void openFromTheFeed() throws Exception {
        activity = open().activity;
        sliceView = activity.findViewById(R.id.createSliceView);
    }

    public static void pick(Activity activity, int control, Uri picture) {
        activity.findViewById(control).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picture));
        // Drains every other activity started in the meantime, so a later getNextStartedActivity
        // call sees only what came after the pick.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the picker is answered
        }
    }

    public static void pickBoth(Activity activity) throws Exception {
        // Both pictures are 80 by 80 and one colour each, so any crop of them still shows only
        // that colour.
        pick(activity, R.id.createSliceLeftControl, AppHost.picture("left", RED, 80, 80));
        pick(activity, R.id.createSliceRightControl, AppHost.picture("right", BLUE, 80, 80));
    }

    private Bitmap drawn() {
        // The view must already be laid out: its current size sets the bitmap's size, and draw
        // renders it as it appears on screen.
        Bitmap bitmap = Bitmap.createBitmap(sliceView.getWidth(), sliceView.getHeight(), Bitmap.Config.ARGB_8888);
        sliceView.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        sliceView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private String label(int control) {
        return ((TextView) activity.findViewById(control)).getText().toString();
    }

    @Test
    public void picturesShowSplitAndModeAndDragChangeTheSlice() throws Exception {
        // Before any change the screen is in the vertical mode, and this checks that mode's left
        // label.
        assertEquals(activity.getString(R.string.create_slice_controls_vertical_left), label(R.id.createSliceLeftControl));
        pickBoth(activity);
        int w = sliceView.getWidth();
        int h = sliceView.getHeight();
        Bitmap sideBySide = drawn();
        // Side by side, the point (w/4, h/4) lies in the left picture and (3w/4, h/4) in the
        // right.
        assertEquals(RED, sideBySide.getPixel(w / 4, h / 4));
        assertEquals(BLUE, sideBySide.getPixel(3 * w / 4, h / 4));

        RecyclerView modes = activity.findViewById(R.id.createSliceModes);
        // Position 1 is the horizontal mode. The click goes to the chip inside the item, not to
        // the item view.
        modes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.chipView).performClick();
        idle();
        assertEquals(SliceView.Direction.HORIZONTAL, sliceView.orientation);
        assertEquals(activity.getString(R.string.create_slice_controls_horizontal_top), label(R.id.createSliceLeftControl));
        Bitmap stacked = drawn();
        // Stacked, the top half is red and the bottom half blue. The checks use points on opposite
        // sides away from the middle: (3w/4, h/4) and (w/4, 3h/4).
        assertEquals(RED, stacked.getPixel(3 * w / 4, h / 4));
        assertEquals(BLUE, stacked.getPixel(w / 4, 3 * h / 4));

        // Pressing at the centre and moving to 80% of the height drags the split down. The point
        // at 70% of the height, which was in the blue half, then shows red.
        touch(MotionEvent.ACTION_DOWN, w / 2f, h / 2f);
        touch(MotionEvent.ACTION_MOVE, w / 2f, h * 0.8f);
        touch(MotionEvent.ACTION_UP, w / 2f, h * 0.8f);
        assertEquals(RED, drawn().getPixel(w / 2, (int) (h * 0.7f)));
    }

    @Test
    public void applyOpensThePreviewWithAWatermarked1024PixelSlice() throws Exception {
        pickBoth(activity);
        activity.findViewById(R.id.createSliceApply).performClick();
        waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && CreateImageActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertTrue(st235.com.github.slices.settings.AnalyticsTest.events().contains("create_slice"));
        // The rendered slice is read from the container's ImageItem.
        Bitmap slice = resolve(ImageItem.class).bitmap;
        assertEquals(1024, Math.max(slice.getWidth(), slice.getHeight()));
        // The point 4 + 64 pixels in from the bottom-right corner is expected to show something
        // other than the blue picture. At the same x, a quarter of the way down, the picture must
        // still be blue. For a width of 1024, the x checked is 1024 - 68 = 956.
        int inset = 4 + 64;
        assertNotEquals(BLUE, slice.getPixel(slice.getWidth() - inset, slice.getHeight() - inset));
        assertEquals(BLUE, slice.getPixel(slice.getWidth() - inset, slice.getHeight() / 4));
    }

    @Test
    public void applyWithoutBothPicturesAsksForThem() throws Exception {
        // With only the left picture given, the checks below expect the pick-both toast and no
        // started activity, not even the preview.
        pick(activity, R.id.createSliceLeftControl, AppHost.picture("left", RED, 80, 80));
        activity.findViewById(R.id.createSliceApply).performClick();
        idle();
        assertEquals(activity.getString(R.string.create_slice_pick_both), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(activity).peekNextStartedActivity() == null);
    }
}

/*
 * Tests the preview screen that shows a rendered slice and saves it. Before each test a MediaStore
 * provider is registered, a 64 by 32 magenta bitmap is put into the container's ImageItem, and
 * CreateImageActivity is started; saved() lists what MediaLister finds. The tests cover saving and
 * sharing after the permission is granted, saving without sharing when storage is already granted,
 * and a refused permission that leaves nothing saved. They also check FileMediaSaver writing a
 * plain file and deleting it.
 */
package st235.com.github.slices.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import app.data.ImageItem;
import app.media.storage.FileMediaSaver;
import app.media.storage.MediaLister;
import app.media.storage.SliceStorage;

import java.io.File;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import st235.com.github.slices.AppHost;
import st235.com.github.slices.AppTestCase;
import st235.com.github.slices.R;
import st235.com.github.slices.presentation.createimage.CreateImageActivity;

public class PreviewTest extends AppTestCase {
    private Bitmap slice;
    private CreateImageActivity activity;

    @Before
    public void showARenderedSlice() {
        AppHost.registerMediaStore();
        slice = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        slice.eraseColor(Color.MAGENTA);
        // The bitmap must be in ImageItem before the activity is built, and the assertSame below
        // checks the screen shows this exact object.
        resolve(ImageItem.class).bitmap = slice;
        activity = Robolectric.buildActivity(CreateImageActivity.class).setup().get();
    }

    private List<Uri> saved() {
        return resolve(MediaLister.class).list();
    }

    @Test
    public void saveAsksForThePermissionStoresTheSliceSharesItAndCloses() throws Exception {
        assertSame(slice, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.createImagePreview)).getDrawable()).getBitmap());
        // Share is clicked before save, so the save also shares; its permission request is then
        // answered with a grant.
        activity.findViewById(R.id.createImageShare).performClick();
        activity.findViewById(R.id.createImageSave).performClick();
        AppHost.answerStoragePermission(activity, true);

        // The activity finishes once saving is done, so waiting for that makes sure the file and
        // the share intent exist before the checks.
        waitFor(() -> activity.isFinishing());
        assertEquals(1, saved().size());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share intent sits inside the chooser's EXTRA_INTENT, and its stream must be the uri
        // that was just saved.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(saved().get(0), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(activity.getString(R.string.create_image_share_slice_additional_text, "Slices"), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(activity.getString(R.string.create_image_finish_saving), ShadowToast.getTextOfLatestToast());
        assertTrue(st235.com.github.slices.settings.AnalyticsTest.events().contains("save_with_share_click"));
    }

    @Test
    public void theFileSaverReturnsTheSavedFileWhichDeleteRemoves() {
        // Creates the parent of the slices directory so the saver has somewhere to write.
        SliceStorage.SLICES_DIR.getParentFile().mkdirs();
        FileMediaSaver saver = new FileMediaSaver();
        Uri saved = saver.save("file_slice", "a slice", slice);
        File file = new File(saved.getPath());
        assertTrue(file.isFile());
        saver.delete(saved);
        assertFalse(file.exists());
    }

    @Test
    public void saveWithoutShareOnlyStoresTheSlice() throws Exception {
        // With the permission already held, save needs no answer to a request.
        AppHost.grantStorage();
        activity.findViewById(R.id.createImageSave).performClick();
        waitFor(() -> activity.isFinishing());
        assertEquals(1, saved().size());
        // Goes through every started activity to check that none is a chooser; the loop ends when
        // the queue is empty.
        while (true) {
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started == null) {
                break;
            }
            assertTrue(!Intent.ACTION_CHOOSER.equals(started.getAction()));
        }
    }

    @Test
    public void aRefusedPermissionSavesNothing() throws Exception {
        activity.findViewById(R.id.createImageSave).performClick();
        AppHost.answerStoragePermission(activity, false);
        // Idling lets any work caused by the refusal run before the checks that nothing was saved,
        // shown or finished.
        idle();
        assertTrue(saved().isEmpty());
        assertTrue(!activity.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Sets up the environment the app runs in under Robolectric and builds its test data.
 * registerMediaStore installs a MediaStoreProvider under the MediaStore authority, and
 * releaseMediaStore shuts it down after Glide is torn down. startWall starts a WallServer on
 * WALL_PORT for WALL_OWNER. saveSlice, picture and post each fill a bitmap with one colour and
 * turn it into PNG bytes through png. waitFor drains the main looper in a loop so that work posted
 * back from other threads gets run, and resetContainer is called after each test so the next
 * application starts empty.
 */
package st235.com.github.slices;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standins.MediaStoreProvider;
import standins.WallServer;

/**
 * The host parts the app runs with under Robolectric: the MediaStore stand-in, the wall API
 * stand-in on the port the app's settings name, and a fresh DI container per application.
 */
public final class AppHost {
    /**
     * Only one WallServer can listen on this port at a time, so each test must stop its server,
     * which AppTestCase.resetHost does.
     */
    public static final int WALL_PORT = 8731;
    public static final String WALL_OWNER = "-1";

    private AppHost() {}

    /** Forgets the previous test's container; Robolectric keeps statics between applications. */
    public static void resetContainer() {
        j.b.b.f.a_2.a = null;
    }

    public static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Kept so releaseMediaStore can shut down the provider that registerMediaStore made; it is
     * null while none is registered.
     */
    private static MediaStoreProvider mediaStore;

    public static MediaStoreProvider registerMediaStore() {
        mediaStore = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        return mediaStore;
    }

    /** Lets image loads end while their provider is there, then closes the MediaStore stand-in. */
    public static void releaseMediaStore() {
        // This runs even when no provider was registered, so every call ends with Glide torn down.
        com.bumptech.glide.Glide.tearDown();
        if (mediaStore != null) {
            mediaStore.shutdown();
            mediaStore = null;
        }
    }

    /** Puts a picture into Pictures/Slices through the MediaStore stand-in, modified at the given second. */
    public static android.net.Uri saveSlice(String title, int colour, long modifiedSecond) throws IOException {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("title", title);
        values.put("_display_name", title);
        values.put("mime_type", "image/png");
        values.put("relative_path", "Pictures/Slices");
        // The caller's value is stored as it is, with no conversion, so the caller controls the
        // order in which pictures sort by date.
        values.put("date_modified", modifiedSecond);
        android.content.ContentResolver resolver = application().getContentResolver();
        android.net.Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (java.io.OutputStream out = resolver.openOutputStream(uri)) {
            out.write(png(bitmap));
        }
        return uri;
    }

    /**
     * Answers the storage permission request that the activity started, as the system's dialog
     * would: granting it or not.
     */
    public static void answerStoragePermission(android.app.Activity activity, boolean grant) {
        // Takes the request the activity started, so this must be called after the activity has
        // asked; with no pending request the result is null and reading its intent fails.
        android.content.Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The permission is granted before the result is delivered, so the activity's result
        // handling finds it already held.
        if (grant) {
            grantStorage();
        }
        android.content.Intent answer = new android.content.Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{grant ? 0 : -1});
        shadowOf(activity).receiveResult(request, android.app.Activity.RESULT_OK, answer);
    }

    public static void grantStorage() {
        shadowOf(application()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static WallServer startWall(List<WallServer.Post> posts) throws IOException {
        return new WallServer(WALL_PORT, WALL_OWNER, posts).start();
    }

    public static WallServer.Post post(String text, int likes, int colour) {
        // The 64 by 48 size is passed again below as the post's width and height, so the two must
        // change together.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return new WallServer.Post(text, likes, png(bitmap), 64, 48);
    }

    public static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect and every pixel keeps the exact
        // colour given.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return bytes.toByteArray();
    }

    /** A picture of one colour in the app's cache, as a picker would hand it over. */
    public static android.net.Uri picture(String name, int colour, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        // The name gets a .png suffix inside the cache directory; a second call with the same name
        // overwrites the file.
        java.io.File file = new java.io.File(application().getCacheDir(), name + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            out.write(png(bitmap));
        }
        return android.net.Uri.fromFile(file);
    }

    /** Runs the main looper until the condition holds, letting background work finish meanwhile. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Each pass idles the looper and checks the condition before testing the deadline, so a
        // condition met on the last pass still returns instead of timing out.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Timed out waiting");
            }
            // The short sleep gives other threads time to post their results before the next idle.
            Thread.sleep(20);
        }
    }

    public static int colour(int index) {
        int[] colours = {Color.rgb(0xE5, 0x39, 0x35), Color.rgb(0x43, 0xA0, 0x47), Color.rgb(0x1E, 0x88, 0xE5)};
        // Cycles through three colours: index 4 gives 4 % 3 = 1, the second colour. Only
        // non-negative indexes are valid, because Java's remainder keeps the sign.
        return colours[index % colours.length];
    }
}

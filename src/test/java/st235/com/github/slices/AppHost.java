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
final class AppHost {
    static final int WALL_PORT = 8731;
    static final String WALL_OWNER = "-1";

    private AppHost() {}

    /** Forgets the previous test's container; Robolectric keeps statics between applications. */
    static void resetContainer() {
        j.b.b.f.a_2.a = null;
    }

    static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    static MediaStoreProvider registerMediaStore() {
        return Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    static void grantStorage() {
        shadowOf(application()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static WallServer startWall(List<WallServer.Post> posts) throws IOException {
        return new WallServer(WALL_PORT, WALL_OWNER, posts).start();
    }

    static WallServer.Post post(String text, int likes, int colour) {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return new WallServer.Post(text, likes, png(bitmap), 64, 48);
    }

    static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return bytes.toByteArray();
    }

    /** Runs the main looper until the condition holds, letting background work finish meanwhile. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    static int colour(int index) {
        int[] colours = {Color.rgb(0xE5, 0x39, 0x35), Color.rgb(0x43, 0xA0, 0x47), Color.rgb(0x1E, 0x88, 0xE5)};
        return colours[index % colours.length];
    }
}

/*
 * Base class for tests that run the app's own classes under Robolectric. It has helpers to look up
 * instances in the app's container, drain the main looper, wait on conditions and read the texts
 * on screen. resetHost runs after every test and undoes what a test may have started: the
 * WallServer in wall, the purchases, the MediaStore provider and the container.
 */
package st235.com.github.slices;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.PlayStoreStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standins.WallServer;

/**
 * A test of the app as its start runs it: SlicesApp has started the container; afterwards the
 * host's state is reset for the next application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Subclasses put the server they start here so resetHost stops it and frees WALL_PORT.
     */
    protected WallServer wall;

    @After
    public final void resetHost() {
        if (wall != null) {
            wall.stop();
        }
        PlayStoreStandIn.clearPurchases();
        AppHost.releaseMediaStore();
        AppHost.resetContainer();
    }

    /** The instance the app's container gives for the type. */
    protected static <T> T resolve(Class<T> type) {
        return d.d.a.b.a0.d_2.a(AppHost.application()).b.a(g.o.c.m.a(type), null, null);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        AppHost.waitFor(condition);
    }

    protected static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        Screenshots.texts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    protected static boolean shown(View view) {
        // A null view counts as not shown, so a lookup that finds nothing can be asserted on
        // directly.
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}

/*
 * Starts the app's launcher activity as a user would, with a MediaStore provider registered,
 * storage granted and a WallServer serving three posts. launch finds the launcher through the
 * package manager rather than naming it, waits until some text is on screen, then pauses before
 * writing a PNG and printing the texts. main runs the same test through JUnitCore, and stopWall
 * frees the port after the test.
 */
package st235.com.github.slices;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standins.WallServer;

/**
 * Runs the app "as a program" in its host, Robolectric: SlicesApp and the manifest's launcher
 * activity, with the MediaStore and wall API stand-ins running; it writes target/app.png and prints
 * the texts on the screen. JUnit is only the doorway into Robolectric's sandbox; the name matches
 * none of surefire's default includes, so plain `mvn test` skips it:
 *   mvn -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    private WallServer wall;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(RunApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status is 0 only when the run had no failures.
        System.exit(result.wasSuccessful() ? 0 : 1); // Robolectric's "SDK 35 Main Thread" is no daemon
    }

    @After
    public void stopWall() {
        if (wall != null) {
            wall.stop();
        }
    }

    @Test
    public void launch() throws Exception {
        AppHost.registerMediaStore();
        AppHost.grantStorage();
        wall = AppHost.startWall(Arrays.asList(
                AppHost.post("Sunset over the bay\nTwo evenings, one slice.", 12, AppHost.colour(0)),
                AppHost.post("Forest and city\nLeft the woods, right the streets.", 7, AppHost.colour(1)),
                AppHost.post("Sea and sky\nThe horizon moved to the middle.", 3, AppHost.colour(2))));

        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails if the launch intent names a class that is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through its start-up calls, so it is already resumed when the
        // wait begins.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().visible().get();
        AppHost.waitFor(() -> {
            List<String> texts = new ArrayList<>();
            Screenshots.texts(activity.getWindow().getDecorView(), texts);
            return !texts.isEmpty();
        });
        // A fixed pause after the first text appears lets images that are still loading arrive
        // before the capture.
        Thread.sleep(1500);
        // The screenshot system property overrides the output path.
        File png = new File(System.getProperty("screenshot", "target/app.png"));
        Screenshots.capture(activity, png);
        List<String> texts = new ArrayList<>();
        Screenshots.texts(activity.getWindow().getDecorView(), texts);
        System.out.println("Started " + launcher.getName() + ", wrote " + png);
        System.out.println("Texts on the screen: " + texts);
    }
}

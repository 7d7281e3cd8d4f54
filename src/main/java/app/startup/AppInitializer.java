/*
 * Plants one Logger tree that prints each log line to Android's log at the priority it was given,
 * but only if no tree has been planted yet.
 */
package app.startup;

import android.app.Application;
import android.util.Log;

import app.log.Logger;

/**
 * Start-up work that runs before the DI modules load: the app's log lines go to Android's log.
 */
public final class AppInitializer {

    public static final String TAG = "Slices";

    public void initialize(Application application) {
        // One tree per process, however often the application is created.
        if (Logger.forest.length > 0) {
            return;
        }
        Logger.plant(new Logger.Tree() {
            @Override
            public void logLine(int priority, String tag, String message, Throwable throwable) {
                // A null tag falls back to TAG, so untagged lines still show up under "Slices".
                Log.println(priority, tag != null ? tag : TAG, message);
            }
        });
    }
}

/*
 * Reads the version name of this app's own installed package.
 */
package app.platform;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads the installed package's details.
 */
public final class PackageInfoProvider {

    public final Context context;

    public PackageInfoProvider(Context context) {
        this.context = context;
    }

    public String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The checked lookup failure is rethrown unchecked, so callers declare nothing and a
            // failure ends in an IllegalStateException that carries the cause.
            throw new IllegalStateException(e);
        }
    }
}

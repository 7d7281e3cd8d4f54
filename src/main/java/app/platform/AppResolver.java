/*
 * Returns the application's display label, as the package manager loads it, as a plain string.
 */
package app.platform;

import android.content.Context;

/**
 * Resolves the app's name, as the launcher shows it.
 */
public final class AppResolver {

    public final Context context;

    public AppResolver(Context context) {
        this.context = context;
    }

    public String resolve() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}

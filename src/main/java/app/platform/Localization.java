/*
 * Wraps a Context to read string resources; the second getString fills the resource's format
 * specifiers from the arguments in order.
 */
package app.platform;

import android.content.Context;

/**
 * Reads the app's strings.
 */
public final class Localization {

    public final Context context;

    public Localization(Context context) {
        this.context = context;
    }

    public String getString(int id) {
        return context.getString(id);
    }

    public String getString(int id, Object... args) {
        return context.getString(id, args);
    }
}

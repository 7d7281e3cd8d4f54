/*
 * Turns a colour resource id into its packed ARGB value through ContextCompat, which resolves it
 * against the Context's theme where the API level allows.
 */
package app.resources;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Reads the app's colours.
 */
public final class ColorProvider {

    public final Context context;

    public ColorProvider(Context context) {
        this.context = context;
    }

    public int getColor(int id) {
        return ContextCompat.getColor(context, id);
    }
}

/*
 * Carries one Context, fixed at construction, for the bitmap loading code that is handed this
 * holder.
 */
package app.platform;

import android.content.Context;

/**
 * The Context that bitmap loading runs with.
 */
public final class BitmapLoaderContext {

    public final Context context;

    public BitmapLoaderContext(Context context) {
        this.context = context;
    }
}

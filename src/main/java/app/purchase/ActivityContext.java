/*
 * Wraps a non-null Android Activity as a ContextHolder so billing calls can receive it; a null
 * activity never gets stored.
 */
package app.purchase;

import android.app.Activity;

import g.o.c.h_2;

public final class ActivityContext implements ContextHolder<Activity> {
    public final Activity activity;

    public ActivityContext(Activity activity) {
        if (activity != null) {
            this.activity = activity;
        } else {
            h_2.a("activity");
            throw null;
        }
    }

    @Override
    public Activity getContext() {
        return this.activity;
    }
}

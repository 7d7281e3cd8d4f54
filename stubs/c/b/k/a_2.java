package c.b.k;

import androidx.appcompat.app.ActionBar;

/**
 * Stand-in for AppCompat's ActionBar under its minified name: c is setDisplayHomeAsUpEnabled
 * and a is setTitle.
 */
public final class a_2 {
    public final ActionBar actionBar;

    public a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void c(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void a(int titleRes) {
        actionBar.setTitle(titleRes);
    }
}

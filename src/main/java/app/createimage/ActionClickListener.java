/*
 * Adapts a view click into a call to the held action's a method, passing along the clicked view.
 */
package app.createimage;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final g.o.b.b_2 action;

    public ActionClickListener(g.o.b.b_2 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        action.a(view);
    }
}

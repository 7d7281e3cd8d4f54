package app.mvp.base;

import b.a.b0;
import b.a.m0;

import g.m.e_2;

import java.lang.ref.WeakReference;

/**
 * The view is held only weakly, so getView returns null after detach or once the view is
 * collected.
 */
public abstract class BasePresenter<View extends BaseView> implements b0 {

    public WeakReference<View> viewRef;

    public final e_2 coroutineContext = m0.b_4;

    public final void attach(View view) {
        viewRef = new WeakReference<>(view);
        onAttach(view);
    }

    @Override
    public e_2 b() {
        return coroutineContext;
    }

    public void onAttach(View view) {}

    public final void detach() {
        // Read before clearing so that onDetach still receives the view.
        View view = getView();
        viewRef.clear();
        onDetach(view);
    }

    public void onDetach(View view) {}

    public final View getView() {
        return viewRef.get();
    }

    public void onDestroy() {}

}

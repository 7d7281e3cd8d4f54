/*
 * Base for presenters that hold their view through a weak reference, so the presenter does not
 * keep the screen alive. attach must run before detach or getView, because viewRef stays null
 * until attachView sets it. Subclasses react through the onAttach, onDetach and onResume hooks.
 * The presenter also acts as a coroutine scope on the IO dispatcher.
 */
package app.mvp.base;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.CoroutineContext;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<View extends BaseView> implements CoroutineScope {

    public WeakReference<View> viewRef;

    public final CoroutineContext coroutineContext = Dispatchers.getIO();

    /**
     * Both attach and attachView end in the one attachView, which subclasses may extend.
     */
    public final void attach(View view) {
        attachView(view);
    }

    public void attachView(View view) {
        // The reference is stored before onAttach runs, so the hook can already use getView.
        viewRef = new WeakReference<>(view);
        onAttach(view);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    public void onAttach(View view) {}

    public final void detach() {
        // The view is read before the reference is cleared, so onDetach receives it; it is null if
        // the view has already been collected.
        View view = getView();
        viewRef.clear();
        onDetach(view);
    }

    public void onDetach(View view) {}

    public final View getView() {
        return viewRef.get();
    }

    public void onResume() {}

}

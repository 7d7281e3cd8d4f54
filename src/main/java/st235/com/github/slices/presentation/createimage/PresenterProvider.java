/*
 * Zero-argument function that returns the PreviewPresenter from the container reached through the
 * given component.
 */
package st235.com.github.slices.presentation.createimage;

import app.createimage.PreviewPresenter;

import android.content.ComponentCallbacks;

import d.d.a.b.a0.d_2;

import g.o.b.a_2;
import g.o.c.i_2;
import g.o.c.m;

public final class PresenterProvider extends i_2 implements a_2 {
    public final ComponentCallbacks callbacks;
    public final j.b.b.m.a_2 qualifier;
    public final a_2 parameters;

    /**
     * Each call does a fresh lookup by class, qualifier and parameters.
     */
    @Override
    public final Object a() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        j.b.b.m.a_2 qualifier = this.qualifier;
        a_2 parameters = this.parameters;
        return d_2.a(componentCallbacks).b.a(m.a(PreviewPresenter.class), qualifier, parameters);
    }

    public PresenterProvider(ComponentCallbacks callbacks, j.b.b.m.a_2 qualifier, a_2 parameters) {
        // 0 is the function's argument count.
        super(0);
        this.callbacks = callbacks;
        // Qualifier and parameters are always null here, whatever values are passed in.
        this.qualifier = null;
        this.parameters = null;
    }
}

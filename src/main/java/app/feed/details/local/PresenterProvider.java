/*
 * Lazy provider that resolves LocalDetailsPresenter by class from the container reached through
 * the given ComponentCallbacks, on each call to a().
 */
package app.feed.details.local;

import android.content.ComponentCallbacks;

import d.d.a.b.a0.d_2;

import g.o.c.i_2;
import g.o.c.m;

public final class PresenterProvider extends i_2 implements g.o.b.a_2<LocalDetailsPresenter> {
    public final ComponentCallbacks componentCallbacks;
    public final j.b.b.m.a_2 qualifier;
    public final g.o.b.a_2 parameters;

    public PresenterProvider(ComponentCallbacks componentCallbacks, j.b.b.m.a_2 qualifier, g.o.b.a_2 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
        // The qualifier and parameters arguments are dropped, so these fields are always null and
        // the lookup uses the class alone.
        this.qualifier = null;
        this.parameters = null;
    }

    @Override
    public final LocalDetailsPresenter a() {
        ComponentCallbacks componentCallbacks = this.componentCallbacks;
        return (LocalDetailsPresenter) d_2.a(componentCallbacks).b.a(m.a(LocalDetailsPresenter.class), this.qualifier, this.parameters);
    }
}

/*
 * Supplies the community album presenter on demand. It resolves the presenter through a container
 * reached from the given ComponentCallbacks, keyed by the presenter's class reference.
 */
package app.feed.album;

import android.content.ComponentCallbacks;

import d.d.a.b.a0.d_2;

import g.o.c.i_2;
import g.o.c.m;

public final class CommunityAlbumPresenterProvider
        extends i_2
        implements g.o.b.a_2<CommunityAlbumPresenter> {

    public final ComponentCallbacks callbacks;
    public final j.b.b.m.a_2 qualifier;
    public final g.o.b.a_2 parameters;

    /**
     * Only callbacks is kept. qualifier and parameters are set to null whatever is passed, so a()
     * always resolves with both of them null.
     */
    public CommunityAlbumPresenterProvider(ComponentCallbacks callbacks, j.b.b.m.a_2 qualifier, g.o.b.a_2 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = null;
        this.parameters = null;
    }

    @Override
    public final CommunityAlbumPresenter a() {
        ComponentCallbacks callbacks = this.callbacks;
        j.b.b.m.a_2 qualifier = this.qualifier;
        g.o.b.a_2 parameters = this.parameters;
        return d_2.a(callbacks).b.a(m.a(CommunityAlbumPresenter.class), qualifier, parameters);
    }
}

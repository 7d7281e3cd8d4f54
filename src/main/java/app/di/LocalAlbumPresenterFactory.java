/*
 * Declares b with the holder and x types through the generic c_2 parameters, so it receives them
 * without casts. It resolves the MediaGallery and FeedScreenState that LocalAlbumPresenter is
 * built from.
 */
package app.di;

import app.data.MediaGallery;
import app.feed.FeedScreenState;
import app.feed.album.LocalAlbumPresenter;

import g.o.b.c_2;
import g.o.c.i_2;

// Builds the presenter from the dependencies resolved in the given scope.
public final class LocalAlbumPresenterFactory extends i_2 implements c_2<j.b.b.o.a_2, j.b.b.l.a_2, LocalAlbumPresenter> {

    /**
     * Single shared instance; it holds no state, so one object serves every resolution.
     */
    public static final LocalAlbumPresenterFactory instance = new LocalAlbumPresenterFactory();

    @Override
    public LocalAlbumPresenter b(j.b.b.o.a_2 receiver, j.b.b.l.a_2 it) {
        // Both arguments are required. A null stops here, before any dependency is resolved.
        if (receiver == null) {
            g.o.c.h_2.a("$receiver");
            throw null;
        }
        if (it == null) {
            g.o.c.h_2.a("it");
            throw null;
        }
        // Each dependency is looked up in the scope by its class alone.
        MediaGallery mediaGallery = (MediaGallery) receiver.a(g.o.c.m.a(MediaGallery.class), null, null);
        FeedScreenState screenState = (FeedScreenState) receiver.a(g.o.c.m.a(FeedScreenState.class), null, null);
        // Arguments are positional: the gallery goes first and the screen state second, matching
        // LocalAlbumPresenter's constructor.
        return new LocalAlbumPresenter(mediaGallery, screenState);
    }

    /**
     * Passes 2 to the i_2 constructor, the same value every factory in this package passes.
     */
    public LocalAlbumPresenterFactory() {
        super(2);
    }
}

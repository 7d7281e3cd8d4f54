/*
 * Takes Object arguments and casts them itself, unlike the ScopeDefinition subclasses. A holder or
 * x of another type therefore fails with a ClassCastException before any null check. The three
 * lookups run in argument order: Localization, then CommunitySlicesRepository, then
 * FeedScreenState.
 */
package app.di;

import app.data.CommunitySlicesRepository;
import app.feed.FeedScreenState;
import app.feed.album.CommunityAlbumPresenter;
import app.platform.Localization;

/**
 * Builds CommunityAlbumPresenter for the use-case branch. Each argument is fetched from holder by
 * class key, with both extra arguments null.
 */
public final class CommunityAlbumPresenterFactory extends g.o.c.i_2 implements g.o.b.c_2 {
	public final static CommunityAlbumPresenterFactory instance = new CommunityAlbumPresenterFactory();

	public CommunityAlbumPresenterFactory() {
		super(2);
	}

	@Override
	public Object b(final Object o, final Object t) {
		j.b.b.o.a_2 holder = (j.b.b.o.a_2)o;
		j.b.b.l.a_2 x = (j.b.b.l.a_2)t;
		// A null holder or x ends the call with a NullPointerException from throw null, before any
		// lookup runs.
		if(holder == null) {
			g.o.c.h_2.a("$receiver");
			throw null;
		}
		// x is only checked for null, and nothing else reads it.
		if(x == null) {
			g.o.c.h_2.a("it");
			throw null;
		} else {
			return new CommunityAlbumPresenter(
				(Localization)holder.a(g.o.c.m.a(Localization.class), null, null),
				(CommunitySlicesRepository)holder.a(g.o.c.m.a(CommunitySlicesRepository.class), null, null),
				(FeedScreenState)holder.a(g.o.c.m.a(FeedScreenState.class), null, null));
		}
	}
}

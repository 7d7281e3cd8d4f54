/*
 * Casts its Object arguments and constructs a PreviewPresenter from ImageItem, MediaSaver,
 * Localization, AppResolver and SocialFollowTracker. The lookups are resolved left to right in
 * that order. ImageItem is fetched by class exactly as in CreateSlicePresenterFactory.
 */
package app.di;

import app.analytics.SocialFollowTracker;
import app.createimage.PreviewPresenter;
import app.data.ImageItem;
import app.media.storage.MediaSaver;
import app.platform.AppResolver;
import app.platform.Localization;

/**
 * Builds PreviewPresenter from five lookups. ImageItem comes from the repository branch,
 * SocialFollowTracker from storage, and the rest from the feature branch.
 */
public final class PreviewPresenterFactory extends g.o.c.i_2 implements g.o.b.c_2 {
	public final static PreviewPresenterFactory instance = new PreviewPresenterFactory();

	public PreviewPresenterFactory() {
		super(2);
	}

	@Override
	public Object b(final Object o, final Object t) {
		j.b.b.o.a_2 holder = (j.b.b.o.a_2)o;
		j.b.b.l.a_2 x = (j.b.b.l.a_2)t;
		// A null holder or x stops with a NullPointerException from throw null before any of the
		// five lookups run.
		if(holder == null) {
			g.o.c.h_2.a("$receiver");
			throw null;
		}
		// Only the null check touches x.
		if(x == null) {
			g.o.c.h_2.a("it");
			throw null;
		} else {
			return new PreviewPresenter((ImageItem)holder.a(g.o.c.m.a(ImageItem.class), null, null), (MediaSaver)holder.a(g.o.c.m.a(MediaSaver.class), null, null), (Localization)holder.a(g.o.c.m.a(Localization.class), null, null), (AppResolver)holder.a(g.o.c.m.a(AppResolver.class), null, null), (SocialFollowTracker)holder.a(g.o.c.m.a(SocialFollowTracker.class), null, null));
		}
	}
}

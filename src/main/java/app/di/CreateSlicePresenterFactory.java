/*
 * Casts its Object arguments to the holder and x types and requires both to be non-null. It then
 * builds a CreateSlicePresenter from ImageItem, BitmapLoaderContext, BillingClient and
 * SocialFollowTracker, looked up in that order. BillingClient is requested by its raw class, and
 * the result is cast to the raw BillingClient type.
 */
package app.di;

import app.analytics.SocialFollowTracker;
import app.createslice.CreateSlicePresenter;
import app.data.ImageItem;
import app.purchase.BillingClient;
import app.platform.BitmapLoaderContext;

/**
 * Builds CreateSlicePresenter from four holder lookups. BitmapLoaderContext is registered with
 * factoryKind, while the other three use singleKind.
 */
public final class CreateSlicePresenterFactory extends g.o.c.i_2 implements g.o.b.c_2 {
	public final static CreateSlicePresenterFactory instance = new CreateSlicePresenterFactory();

	public CreateSlicePresenterFactory() {
		super(2);
	}

	@Override
	public Object b(final Object o, final Object t) {
		j.b.b.o.a_2 holder = (j.b.b.o.a_2)o;
		j.b.b.l.a_2 x = (j.b.b.l.a_2)t;
		
		// Both checks come before any lookup, so a call that fails with throw null creates no
		// dependency.
		if(holder == null) {
			g.o.c.h_2.a("$receiver");
			throw null;
		}
		
		// x must be non-null, but its value is never read.
		if(x == null) {
			g.o.c.h_2.a("it");
			throw null;
		} else {
			return new CreateSlicePresenter(
				(ImageItem)holder.a(g.o.c.m.a(ImageItem.class), null, null),
				(BitmapLoaderContext)holder.a(g.o.c.m.a(BitmapLoaderContext.class), null, null),
				(BillingClient)holder.a(g.o.c.m.a(BillingClient.class), null, null),
				(SocialFollowTracker)holder.a(g.o.c.m.a(SocialFollowTracker.class), null, null));
		}
	}
}

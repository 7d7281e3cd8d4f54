/*
 * Constructs a fresh BitmapLoaderContext on each call to b, handing it the Context that d_2.a
 * returns for the holder.
 */
package app.di;

import app.platform.BitmapLoaderContext;

/**
 * Builds a BitmapLoaderContext over the Android context for each request.
 */
public final class BitmapLoaderContextFactory extends ScopeDefinition<BitmapLoaderContext> {
	public final static BitmapLoaderContextFactory instance = new BitmapLoaderContextFactory();

	@Override
	public BitmapLoaderContext b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new BitmapLoaderContext(d.d.a.b.a0.d_2.a(holder));
	}
}

package app.di;

import app.platform.BitmapLoaderContext;

/**
 * Builds a BitmapLoaderContext over the Android context for each request.
 */
public final class CacheFactory extends ScopeDefinition<BitmapLoaderContext> {
	public final static CacheFactory instance = new CacheFactory();

	@Override
	public BitmapLoaderContext b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new BitmapLoaderContext(d.d.a.b.a0.d_2.a(holder));
	}
}

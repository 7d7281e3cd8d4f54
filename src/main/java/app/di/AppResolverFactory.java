/*
 * Creates a new AppResolver on every call to b, passing it the Context that d_2.a returns for the
 * holder.
 */
package app.di;

import app.platform.AppResolver;

/**
 * Builds an AppResolver over the Android context for each request.
 */
public final class AppResolverFactory extends ScopeDefinition<AppResolver> {
	public final static AppResolverFactory instance = new AppResolverFactory();

	@Override
	public AppResolver b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new AppResolver(d.d.a.b.a0.d_2.a(holder));
	}
}

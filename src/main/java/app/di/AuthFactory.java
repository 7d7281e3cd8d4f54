package app.di;

import app.platform.StoreService;

/**
 * Builds a StoreService for each request.
 */
public final class AuthFactory extends ScopeDefinition<StoreService> {
	public final static AuthFactory instance = new AuthFactory();

	@Override
	public StoreService b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new StoreService();
	}
}

/*
 * Creates a StoreService with its no-argument constructor, reading nothing from the holder.
 */
package app.di;

import app.platform.StoreService;

/**
 * Builds a StoreService for each request.
 */
public final class StoreServiceFactory extends ScopeDefinition<StoreService> {
	public final static StoreServiceFactory instance = new StoreServiceFactory();

	@Override
	public StoreService b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new StoreService();
	}
}

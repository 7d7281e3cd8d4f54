package app.di;

import app.billing.compose.LocalBillingStore;
import app.billing.purchase.PreferencesBillingStore;

/**
 * Builds the LocalBillingStore single over the PreferencesBillingStore.
 */
public final class MapperFactory extends ScopeDefinition<LocalBillingStore> {
	public final static MapperFactory instance = new MapperFactory();

	@Override
	public LocalBillingStore b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new LocalBillingStore(get(holder, PreferencesBillingStore.class));
	}
}

/*
 * Wraps the holder's PreferencesBillingStore in a LocalBillingStore. BillingClientFactory uses
 * that store as the first argument of ComposeBillingStore.
 */
package app.di;

import app.billing.compose.LocalBillingStore;
import app.billing.purchase.PreferencesBillingStore;

/**
 * Builds the LocalBillingStore single over the PreferencesBillingStore.
 */
public final class LocalBillingStoreFactory extends ScopeDefinition<LocalBillingStore> {
	public final static LocalBillingStoreFactory instance = new LocalBillingStoreFactory();

	@Override
	public LocalBillingStore b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new LocalBillingStore(get(holder, PreferencesBillingStore.class));
	}
}

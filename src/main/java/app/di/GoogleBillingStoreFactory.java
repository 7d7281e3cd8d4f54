/*
 * Constructs a GoogleBillingStore over the holder's BillingController. BillingClientFactory passes
 * this store as the second argument of ComposeBillingStore.
 */
package app.di;

import app.billing.compose.GoogleBillingStore;
import app.billing.purchase.BillingController;

/**
 * Builds the GoogleBillingStore single over the BillingController.
 */
public final class GoogleBillingStoreFactory extends ScopeDefinition<GoogleBillingStore> {
	public final static GoogleBillingStoreFactory instance = new GoogleBillingStoreFactory();

	@Override
	public GoogleBillingStore b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new GoogleBillingStore(get(holder, BillingController.class));
	}
}

/*
 * Each call to b looks up LocalBillingStore and then GoogleBillingStore from the holder by class.
 * It passes them to ComposeBillingStore in that order, local first and Google second.
 */
package app.di;

import android.app.Activity;

import app.billing.compose.ComposeBillingStore;
import app.billing.compose.GoogleBillingStore;
import app.billing.compose.LocalBillingStore;
import app.purchase.BillingClient;

/**
 * Builds the BillingClient single: the Google store, falling back to the local one.
 */
public final class BillingClientFactory extends ScopeDefinition<BillingClient<Activity>> {
	public final static BillingClientFactory instance = new BillingClientFactory();

	@Override
	public BillingClient<Activity> b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new ComposeBillingStore(get(holder, LocalBillingStore.class), get(holder, GoogleBillingStore.class));
	}
}

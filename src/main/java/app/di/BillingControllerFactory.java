/*
 * Constructs a BillingController from the Context that d_2.a returns for the holder; nothing else
 * is looked up.
 */
package app.di;

import app.billing.purchase.BillingController;

/**
 * Builds the BillingController single over the Android context.
 */
public final class BillingControllerFactory extends ScopeDefinition<BillingController> {
	public final static BillingControllerFactory instance = new BillingControllerFactory();

	@Override
	public BillingController b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new BillingController(d.d.a.b.a0.d_2.a(holder));
	}
}

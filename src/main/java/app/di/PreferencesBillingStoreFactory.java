/*
 * Builds a PreferencesBillingStore over whatever SharedPreferences the holder returns, which
 * PreferencesFactory opens as the file named slices. LocalBillingStoreFactory wraps the result.
 */
package app.di;

import android.content.SharedPreferences;

import app.billing.purchase.PreferencesBillingStore;

/**
 * Builds the PreferencesBillingStore single over the app's preferences.
 */
public final class PreferencesBillingStoreFactory extends ScopeDefinition<PreferencesBillingStore> {
	public final static PreferencesBillingStoreFactory instance = new PreferencesBillingStoreFactory();

	@Override
	public PreferencesBillingStore b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new PreferencesBillingStore(get(holder, SharedPreferences.class));
	}
}

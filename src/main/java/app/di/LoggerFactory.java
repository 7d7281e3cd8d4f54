package app.di;

import android.content.SharedPreferences;

import app.billing.purchase.PreferencesBillingStore;

/**
 * Builds the PreferencesBillingStore single over the app's preferences.
 */
public final class LoggerFactory extends ScopeDefinition<PreferencesBillingStore> {
	public final static LoggerFactory instance = new LoggerFactory();

	@Override
	public PreferencesBillingStore b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new PreferencesBillingStore(get(holder, SharedPreferences.class));
	}
}

/*
 * Opens the SharedPreferences file named slices with MODE_PRIVATE. Renaming the file would start
 * from empty preferences, since nothing is read from the old name.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the app's private preferences, where the purchase state is kept.
 */
public final class PreferencesFactory extends ScopeDefinition<SharedPreferences> {
	public final static PreferencesFactory instance = new PreferencesFactory();

	@Override
	public SharedPreferences b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return d.d.a.b.a0.d_2.a(holder).getSharedPreferences("slices", Context.MODE_PRIVATE);
	}
}

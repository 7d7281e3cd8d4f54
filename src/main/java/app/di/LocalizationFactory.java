/*
 * Constructs a Localization over the Context that d_2.a returns for the holder. The album,
 * details, preview and settings presenters look it up by class.
 */
package app.di;

import app.platform.Localization;

/**
 * Builds the Localization single of the feature branch over the Android context.
 */
public final class LocalizationFactory extends ScopeDefinition<Localization> {
	public final static LocalizationFactory instance = new LocalizationFactory();

	@Override
	public Localization b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new Localization(d.d.a.b.a0.d_2.a(holder));
	}
}

package app.di;

import app.platform.Localization;

/**
 * Builds the Localization single of the feature branch over the Android context.
 */
public final class HttpClientFactory extends ScopeDefinition<Localization> {
	public final static HttpClientFactory instance = new HttpClientFactory();

	@Override
	public Localization b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new Localization(d.d.a.b.a0.d_2.a(holder));
	}
}

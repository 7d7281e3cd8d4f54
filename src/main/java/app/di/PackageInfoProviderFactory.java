/*
 * Creates a PackageInfoProvider over the Context that d_2.a returns for the holder.
 * SettingsPresenterFactory looks it up by class.
 */
package app.di;

import app.platform.PackageInfoProvider;

/**
 * Builds a PackageInfoProvider over the Android context for each request.
 */
public final class PackageInfoProviderFactory extends ScopeDefinition<PackageInfoProvider> {
	public final static PackageInfoProviderFactory instance = new PackageInfoProviderFactory();

	@Override
	public PackageInfoProvider b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new PackageInfoProvider(d.d.a.b.a0.d_2.a(holder));
	}
}

/*
 * Passes seven arguments in order: Localization, ColorProvider, MailHelper, AppResolver,
 * BillingClient, PackageInfoProvider, SocialFollowTracker. All come from the holder except
 * ColorProvider. A new ColorProvider is built on every call to b over the holder's Context.
 */
package app.di;

import app.analytics.SocialFollowTracker;
import app.platform.AppResolver;
import app.platform.Localization;
import app.platform.MailHelper;
import app.platform.PackageInfoProvider;
import app.presentation.settings.SettingsPresenter;
import app.purchase.BillingClient;
import app.resources.ColorProvider;

/**
 * Builds the SettingsPresenter single; its ColorProvider reads the Android context.
 */
public final class SettingsPresenterFactory extends ScopeDefinition<SettingsPresenter> {
	public final static SettingsPresenterFactory instance = new SettingsPresenterFactory();

	@Override
	public SettingsPresenter b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new SettingsPresenter(get(holder, Localization.class),
				new ColorProvider(d.d.a.b.a0.d_2.a(holder)),
				get(holder, MailHelper.class),
				get(holder, AppResolver.class),
				get(holder, BillingClient.class),
				get(holder, PackageInfoProvider.class),
				get(holder, SocialFollowTracker.class));
	}
}

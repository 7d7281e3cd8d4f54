package app.di;

import app.feedback.config.ConfigPresenter;

/**
 * Builds the ConfigPresenter single.
 */
public final class ThemeProviderFactory extends ScopeDefinition<ConfigPresenter> {
	public final static ThemeProviderFactory instance = new ThemeProviderFactory();

	@Override
	public ConfigPresenter b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new ConfigPresenter();
	}
}

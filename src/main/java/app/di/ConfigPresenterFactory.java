/*
 * Constructs a ConfigPresenter with no arguments and looks nothing up from the holder.
 */
package app.di;

import app.feedback.config.ConfigPresenter;

/**
 * Builds the ConfigPresenter single.
 */
public final class ConfigPresenterFactory extends ScopeDefinition<ConfigPresenter> {
	public final static ConfigPresenterFactory instance = new ConfigPresenterFactory();

	@Override
	public ConfigPresenter b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new ConfigPresenter();
	}
}

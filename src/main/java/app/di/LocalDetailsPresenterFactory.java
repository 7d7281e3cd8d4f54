/*
 * Resolves FeedScreenState, MediaSaver, Localization and AppResolver from the holder in that order
 * and passes them positionally. Which MediaSaver arrives depends on the API level check in
 * MediaSaverFactory.
 */
package app.di;

import app.feed.FeedScreenState;
import app.feed.details.local.LocalDetailsPresenter;
import app.media.storage.MediaSaver;
import app.platform.AppResolver;
import app.platform.Localization;

/**
 * Builds the LocalDetailsPresenter single over the state, a saver, the strings and the app's name.
 */
public final class LocalDetailsPresenterFactory extends ScopeDefinition<LocalDetailsPresenter> {
	public final static LocalDetailsPresenterFactory instance = new LocalDetailsPresenterFactory();

	@Override
	public LocalDetailsPresenter b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new LocalDetailsPresenter(get(holder, FeedScreenState.class),
				get(holder, MediaSaver.class),
				get(holder, Localization.class),
				get(holder, AppResolver.class));
	}
}

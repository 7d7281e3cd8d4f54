/*
 * Constructs a FeedPresenter from the FeedScreenState the holder returns. This is the same lookup
 * the album and details presenters use.
 */
package app.di;

import app.feed.FeedPresenter;
import app.feed.FeedScreenState;

/**
 * Builds the FeedPresenter single over the FeedScreenState.
 */
public final class FeedPresenterFactory extends ScopeDefinition<FeedPresenter> {
	public final static FeedPresenterFactory instance = new FeedPresenterFactory();

	@Override
	public FeedPresenter b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new FeedPresenter(get(holder, FeedScreenState.class));
	}
}

/*
 * Constructs a CommunityDetailsPresenter from whatever FeedScreenState the holder returns. The
 * same lookup feeds the other feed presenters in this package.
 */
package app.di;

import app.feed.FeedScreenState;
import feed.community.CommunityDetailsPresenter;

/**
 * Builds the CommunityDetailsPresenter single over the FeedScreenState.
 */
public final class CommunityDetailsPresenterFactory extends ScopeDefinition<CommunityDetailsPresenter> {
	public final static CommunityDetailsPresenterFactory instance = new CommunityDetailsPresenterFactory();

	@Override
	public CommunityDetailsPresenter b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new CommunityDetailsPresenter(get(holder, FeedScreenState.class));
	}
}

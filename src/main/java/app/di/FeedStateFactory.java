/*
 * Creates a FeedScreenState with no arguments. The presenter factories here fetch it from the
 * holder by class.
 */
package app.di;

import app.feed.FeedScreenState;

/**
 * Builds the FeedScreenState single that the feed screens navigate by.
 */
public final class FeedStateFactory extends ScopeDefinition<FeedScreenState> {
	public final static FeedStateFactory instance = new FeedStateFactory();

	@Override
	public FeedScreenState b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new FeedScreenState();
	}
}

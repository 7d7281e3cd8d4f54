/*
 * Constructs a SocialFollowTracker over the holder's EventDispatcher. The CreateSlice, Preview and
 * Settings presenter factories look the tracker up by class.
 */
package app.di;

import app.analytics.SocialFollowTracker;
import app.analytics.event.EventDispatcher;

/**
 * Builds the SocialFollowTracker single over the EventDispatcher.
 */
public final class SocialFollowTrackerFactory extends ScopeDefinition<SocialFollowTracker> {
	public final static SocialFollowTrackerFactory instance = new SocialFollowTrackerFactory();

	@Override
	public SocialFollowTracker b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new SocialFollowTracker(get(holder, EventDispatcher.class));
	}
}

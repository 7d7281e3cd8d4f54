/*
 * Holds the current section, starting at FEED, plus an untyped payload. updateScreen replaces
 * both, then calls every registered observer with the new section only, so observers must read the
 * payload from the field.
 */
package app.feed;

import com.example.apps.slices.core.ObservableState;

import g.j_2;
import g.o.b.b_2;
import g.o.c.h_2;

public final class FeedScreenState extends ObservableState<FeedScreenState.FeedScreenSection> {

    public FeedScreenSection screen = FeedScreenSection.FEED;
    public Object payload;

    public final void updateScreen(FeedScreenSection screen, Object payload) {
        if (screen == null) {
            h_2.a("screen");
            throw null;
        }

        this.screen = screen;
        this.payload = payload;
        for (b_2<FeedScreenSection, j_2> observer : observers) {
            observer.a(screen);
        }
    }

    public enum FeedScreenSection {
        FEED,
        LOCAL_ALBUM,
        COMMUNITY_ALBUM,
        LOCAL_PREVIEW,
        COMMUNITY_PREVIEW
    }
}

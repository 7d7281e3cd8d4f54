/*
 * Each time the screen resumes, pushes the entry held in the shared feed screen state to the
 * details view: cover first, then title, description and like count.
 */
package feed.community;

import app.mvp.base.BasePresenter;
import app.feed.FeedItem;
import app.feed.FeedScreenState;

import g.o.c.h_2;

public final class CommunityDetailsPresenter extends BasePresenter<CommunityDetailsView> {

    /**
     * Only the state object is kept. Its payload is read in onResume, so a payload changed in the
     * meantime shows on the next resume.
     */
    public final FeedScreenState screenState;

    public CommunityDetailsPresenter(FeedScreenState feedScreenState) {
        super();
        if (feedScreenState == null) { h_2.a("feedScreenState"); throw null; }
        this.screenState = feedScreenState;
    }

    @Override
    public void onResume() {
        // The payload must be a FeedItem, or this cast throws ClassCastException. Its fields are
        // read only inside the view checks, so with no view attached a null payload is never
        // dereferenced.
        FeedItem payload = (FeedItem) screenState.payload;

        // Each push reads getView() again and is skipped when no view is attached.
        CommunityDetailsView view = getView();
        if (view != null) {
            // uri is passed without a check; the fragment's showCover throws NullPointerException
            // for a null value.
            view.showCover(payload.uri);
        }

        view = getView();
        if (view != null) {
            String title = payload.title;
            // A null title, description or like count ends in throw null, so none of the later
            // fields are pushed.
            if (title == null) { h_2.a(); throw null; }
            view.showTitle(title);
        }

        view = getView();
        if (view != null) {
            String description = payload.description;
            if (description == null) { h_2.a(); throw null; }
            view.showDescription(description);
        }

        view = getView();
        if (view != null) {
            String likes = payload.likes;
            if (likes == null) { h_2.a(); throw null; }
            view.showLikeCount(likes);
        }

    }
}

/*
 * Zero-argument task that applies one section change to the presenter's view. FeedPresenter's
 * observer creates one per updateScreen call and posts it. When the task runs, each view call
 * re-reads the view through getFeedView and is skipped when that yields null, so an update
 * arriving with no view does nothing.
 */
package app.feed;

import g.j_2;
import g.o.b.a_2;
import g.o.c.i_2;

public final class ScreenStateUpdate extends i_2 implements a_2<j_2> {

    public final FeedPresenter presenter;
    public final FeedScreenState.FeedScreenSection screen;

    public ScreenStateUpdate(FeedPresenter presenter, FeedScreenState.FeedScreenSection screen) {
        super(0);

        this.presenter = presenter;
        this.screen = screen;
    }

    @Override
    public j_2 a() {
        // Every section but FEED calls showMyFeed then hideCommunityFeed; FEED calls the opposite
        // pair.
        if (screen != FeedScreenState.FeedScreenSection.FEED) {
            FeedView view = FeedPresenter.getFeedView(presenter);
            if (view != null) {
                view.showMyFeed();
            }

            view = FeedPresenter.getFeedView(presenter);
            if (view != null) {
                view.hideCommunityFeed();
            }
        } else {
            FeedView view = FeedPresenter.getFeedView(presenter);

            if (view != null) {
                view.hideMyFeed();
            }

            view = FeedPresenter.getFeedView(presenter);
            if (view != null) {
                view.showCommunityFeed();
            }
        }

        // The section-specific call follows the pair above. screen is never null here because
        // updateScreen and the observer reject null first. A new enum constant without a case gets
        // only the pair.
        switch (screen) {
            case FEED: {
                FeedView view = FeedPresenter.getFeedView(presenter);
                if (view != null) {
                    view.showFeed();
                }

                break;
            }

            case LOCAL_ALBUM: {
                FeedView view = FeedPresenter.getFeedView(presenter);
                if (view != null) {
                    // Both album sections share one view call: LOCAL_ALBUM passes true and
                    // COMMUNITY_ALBUM passes false.
                    view.setLocalAlbumMode(true);
                }

                break;
            }

            case COMMUNITY_ALBUM: {
                FeedView view = FeedPresenter.getFeedView(presenter);
                if (view != null) {
                    view.setLocalAlbumMode(false);
                }
                break;
            }

            case LOCAL_PREVIEW: {
                FeedView view = FeedPresenter.getFeedView(presenter);
                if (view != null) {
                    view.showLocalPreview();
                }

                break;
            }

            case COMMUNITY_PREVIEW: {
                FeedView view = FeedPresenter.getFeedView(presenter);
                if (view != null) {
                    view.showCommunityPreview();
                }

                break;
            }
        }


        return j_2.a;
    }
}

/*
 * Display operations that ScreenStateUpdate and FeedPresenter call to switch visible feed parts.
 */
package app.feed;

import app.mvp.base.BaseView;

public interface FeedView extends BaseView {

    void showLocalPreview();

    void showMyFeed();

    void showCommunityFeed();

    void setLocalAlbumMode(boolean value);

    void hideMyFeed();

    void hideCommunityFeed();

    void showFeed();

    void showCommunityPreview();
}

package app.feed.common;

import app.mvp.base.BaseView;
import io.slices.modules.ui.recycler.delegates.MediaItem;

import java.util.List;

/**
 * Screen contract of the feed: the my slices and community rows, their status boxes and "all"
 * buttons, and the storage permission.
 */
public interface FeedView extends BaseView {
    void hideMySlicesStatus();

    void setMySlices(List<? extends MediaItem> list);

    void requestStoragePermission();

    void hideMySlicesViewAll();

    void showCommunityLoading();

    void showCommunityEmpty();

    void showCommunityViewAll();

    boolean hasStoragePermission();

    void showMySlicesViewAll();

    void hideCommunityViewAll();

    void setCommunitySlices(List<? extends MediaItem> list);

    void showMySlicesEmpty();

    void showMySlicesLoading();

    void hideCommunityStatus();

    void showStoragePermissionDenied();

    void showCommunityNoInternet();
}

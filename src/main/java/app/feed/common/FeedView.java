package app.feed.common;

import app.mvp.base.BaseView;
import io.slices.modules.ui.recycler.delegates.MediaItem;

import java.util.List;

/**
 * Screen contract for feed lists: replacing or appending items, loading, retry, empty, error and
 * scroll reset.
 */
public interface FeedView extends BaseView {
    void dismiss();

    void addItems(List<? extends MediaItem> list);

    void clearItems();

    void hideEmptyState();

    void hideLoading();

    void hideProgress();

    void hideRetry();

    boolean isRefreshing();

    void onRefresh();

    void scrollToTop();

    void setItems(List<? extends MediaItem> list);

    void showEmptyState();

    void showError();

    void showProgress();

    void showRetry();

    void showSlices();
}

package app.presentation.settings;

import app.mvp.base.BaseView;

import java.util.List;

import media.model.MediaItem;

/**
 * Screen contract: lists media items, shows a mail dialog, opens a URL or closes.
 */
public interface ShareView extends BaseView {

    void close();

    void showItems(List<? extends MediaItem> items);

    void showMailDialog(String subject, String body);

    void openUrl(String url);
}

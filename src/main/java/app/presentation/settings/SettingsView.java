/*
 * Lists what the settings presenter can ask of its screen; SettingsActivity does it by finishing,
 * passing rows to SettingsAdapter, opening a mail chooser or a browser intent, and showing a short
 * toast.
 */
package app.presentation.settings;

import app.mvp.base.BaseView;

import java.util.List;

import io.slices.modules.ui.recycler.delegates.MediaItem;

/**
 * Screen contract: lists media items, shows a mail dialog, opens a URL, shows a message or closes.
 */
public interface SettingsView extends BaseView {

    void close();

    void showItems(List<? extends MediaItem> items);

    void showMailDialog(String subject, String body);

    void openUrl(String url);

    void showMessage(String message);
}

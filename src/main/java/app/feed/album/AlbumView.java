/*
 * Contract the album fragment fulfils, so a presenter can push a list of media items or an error
 * message to it.
 */
package app.feed.album;

import java.util.List;

import app.mvp.base.BaseView;
import io.slices.modules.ui.recycler.delegates.MediaItem;

public interface AlbumView extends BaseView {

    void showAlbums(List<? extends MediaItem> items);

    void showError(String message);

}

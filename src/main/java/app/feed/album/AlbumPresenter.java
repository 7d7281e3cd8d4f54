/*
 * Base for the album presenters: each subclass must open a chosen album, while reaching the end of
 * the list only logs by default.
 */
package app.feed.album;

import android.net.Uri;

import app.log.Logger;
import app.mvp.base.BasePresenter;

public abstract class AlbumPresenter extends BasePresenter<AlbumView> {

    public abstract void openAlbum(Uri uri);

    public void onAlbumEndReached() {

        Logger.broadcastTree.d("On album end reached", new Object[0]);

    }

}

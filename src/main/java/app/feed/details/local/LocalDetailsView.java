/*
 * Screen contract for one local slice: show it, share it with text, request storage permission,
 * close.
 */
package app.feed.details.local;

import android.net.Uri;

import app.mvp.base.BaseView;

public interface LocalDetailsView extends BaseView {
    void dismiss();

    boolean hasStoragePermission();

    void requestStoragePermission();

    void shareImage(Uri uri, String text);

    void showImage(Uri uri);
}

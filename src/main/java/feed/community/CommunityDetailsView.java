/*
 * Contract the details fragment fulfils, so its presenter can set the cover image and the three
 * text fields.
 */
package feed.community;

import android.net.Uri;

import app.mvp.base.BaseView;

public interface CommunityDetailsView extends BaseView {

    void showCover(Uri uri);

    void showTitle(String text);

    void showDescription(String text);

    void showLikeCount(String likes);
}

/*
 * Click handler shared by two buttons of LocalDetailsFragment and chosen by id. Id 0 builds share
 * text and hands the slice uri to the view, and id 1 asks the presenter to delete.
 */
package app.feed.details.local;

import android.net.Uri;
import android.view.View;

import st235.com.github.slices.R;

public final class ShareDeleteClickListener implements View.OnClickListener {

    public final int id;
    public final Object fragment;

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i == 0) {
            LocalDetailsPresenter presenter = ((LocalDetailsFragment) this.fragment).getPresenter();
            Uri uri = (Uri) presenter.feedScreenState.payload;
            // The share text is a string resource formatted with appResolver.resolve() as its
            // argument.
            String text = presenter.localization.getString(R.string.create_image_share_slice_additional_text, presenter.appResolver.resolve());
            LocalDetailsView localDetailsView = (LocalDetailsView) presenter.getView();
            if (localDetailsView != null) {
                localDetailsView.shareImage(uri, text);
            }
        } else if (i == 1) {
            ((LocalDetailsFragment) this.fragment).getPresenter().deleteSlice();
        } else {
            // Any other id throws a NullPointerException.
            throw null;
        }
    }

    public ShareDeleteClickListener(int i, Object obj) {
        this.id = i;
        this.fragment = obj;
    }
}

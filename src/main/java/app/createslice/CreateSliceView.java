/*
 * Contract between a slicing presenter and its screen. The view shows and hides loading, sets the
 * image, the slice count and current index, and the slice direction. It renders the current slice
 * into a bitmap within given maximum bounds and saves an image by URI. It also lists the available
 * modes and shows preview, success and error states.
 */
package app.createslice;

import android.graphics.Bitmap;
import android.net.Uri;

import app.mvp.base.BaseView;

import java.util.List;

import st235.com.github.uicore.components.slice.SliceView;

public interface CreateSliceView extends BaseView {

    Companion COMPANION = Companion.INSTANCE;

    void showLoading();

    void hideLoading();

    void setSliceSize(int slicesCount, int sliceIndex);

    void setImage(Uri imagePath);

    void setMode(SliceView.Direction mode);

    Bitmap renderSlice(int maxWidth, int maxHeight);

    void saveImage(Uri imageUri);

    void showModes(List<SliceMode> modes);

    void showPreview();

    void showSuccess();

    void showErrorState();

    final class Companion {
        public static final Companion INSTANCE = new Companion();
        /**
         * Computed once, when Companion is first initialized.
         */
        public static final float SPACING = d.d.a.b.a0.d_2.a(4.0F);
    }

}

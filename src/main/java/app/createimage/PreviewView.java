/*
 * Contract for the preview screen: show a bitmap, open a file with a given MIME type, or show an
 * error message.
 */
package app.createimage;

import android.graphics.Bitmap;
import android.net.Uri;

import app.mvp.base.BaseView;

public interface PreviewView extends BaseView {

    void showImage(Bitmap image);

    void showFile(Uri file, String mimeType);

    void showError(String message);

}

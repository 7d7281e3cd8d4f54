/*
 * A mutable holder for one bitmap. The field is null until something assigns it.
 */
package app.data;

import android.graphics.Bitmap;

public final class ImageItem {

  public Bitmap bitmap;
}

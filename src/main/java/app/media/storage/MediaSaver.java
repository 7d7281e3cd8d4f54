/*
 * Contract for storing a bitmap under a title and description, and for removing stored media by
 * URI. It has both file and media store implementations.
 */
package app.media.storage;

import android.graphics.Bitmap;
import android.net.Uri;

public interface MediaSaver {

  Companion COMPANION = Companion.INSTANCE;

  void delete(Uri uri);

  Uri save(String title, String description, Bitmap bitmap);

  public final class Companion {

    public static final Companion INSTANCE = new Companion();
  }
}

/*
 * Contract for listing saved media as URIs. It is implemented by a file-scanning lister and a
 * media store query.
 */
package app.media.storage;

import android.net.Uri;

import java.util.List;

public interface MediaLister {

  Companion COMPANION = Companion.INSTANCE;

  List<Uri> list();

  public final class Companion {

    public static final Companion INSTANCE = new Companion();
  }
}

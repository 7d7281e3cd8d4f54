/*
 * Holds the MediaLister passed at construction and rejects null. The lister chosen decides whether
 * items come from files or from the media store.
 */
package app.data;

import app.media.storage.MediaLister;

import kotlin.jvm.internal.Intrinsics;

public final class MediaGallery {

  public final MediaLister scanner;

  public MediaGallery(MediaLister mediaScanner) {
    if (mediaScanner == null) {
      Intrinsics.checkNotNullParameter(null, "mediaScanner");
      throw null;
    }
    this.scanner = mediaScanner;
  }
}

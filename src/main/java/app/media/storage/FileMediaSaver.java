/*
 * Writes bitmaps as full-quality JPEG files into the Slices directory and deletes them by URI
 * path. save creates the directory if needed, names the file after the title, and returns a Uri
 * parsed from the absolute path. The description is null-checked but not written anywhere.
 */
package app.media.storage;

import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;

public final class FileMediaSaver implements MediaSaver {

  @Override
  public void delete(Uri uri) {
    if (uri != null) {
      // The boolean result of delete is ignored, so deleting a missing file fails silently.
      new File(uri.getPath()).delete();
    } else {
      Intrinsics.checkNotNullParameter(null, "uri");
      throw null;
    }
  }

  @Override
  public Uri save(String title, String description, Bitmap bitmap) {
    try {
      if (title == null) {
        Intrinsics.checkNotNullParameter(null, "title");
        throw null;
      } else if (description == null) {
        Intrinsics.checkNotNullParameter(null, "description");
        throw null;
      } else {
        String absolutePath = SliceStorage.SLICES_DIR.getAbsolutePath();
        File file = new File(absolutePath);
        if (!file.exists()) {
          // mkdir creates only the last directory level, so the Pictures directory must already
          // exist.
          file.mkdir();
        }
        // Saving again with the same title overwrites the earlier file of that name.
        File file2 = new File(absolutePath, title + ".jpg");
        try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
          bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
          fileOutputStream.flush();
        }
        return Uri.parse(file2.getAbsolutePath());
      }
    } catch (Throwable thrown) {
      // Any failure, including an IOException, reaches the caller unchanged without a throws
      // clause.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

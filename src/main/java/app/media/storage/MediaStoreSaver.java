/*
 * Inserts a JPEG row into the media store under Pictures/Slices and streams the bitmap into it,
 * returning the new content URI or null. The title is used for both the title and the display
 * name, and timestamps come from the system clock. delete removes a row by URI through the
 * resolver.
 */
package app.media.storage;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.OutputStream;

@TargetApi(Build.VERSION_CODES.Q)
public final class MediaStoreSaver implements MediaSaver {

  /**
   * Path relative to shared storage, built as the Pictures directory name plus the platform
   * separator and "Slices".
   */
  public static final String RELATIVE_PATH = Environment.DIRECTORY_PICTURES + File.separator + "Slices";
  public final ContentResolver resolver;

  public MediaStoreSaver(ContentResolver contentResolver) {
    if (contentResolver == null) {
      Intrinsics.checkNotNullParameter(null, "contentResolver");
      throw null;
    }
    this.resolver = contentResolver;
  }

  @Override
  public void delete(Uri uri) {
    if (uri == null) {
      Intrinsics.checkNotNullParameter(null, "uri");
      throw null;
    }
    resolver.delete(uri, null, null);
  }

  @Override
  public Uri save(String title, String description, Bitmap bitmap) {
    if (title == null) {
      Intrinsics.checkNotNullParameter(null, "title");
      throw null;
    } else if (description == null) {
      Intrinsics.checkNotNullParameter(null, "description");
      throw null;
    } else {
      ContentValues contentValues = new ContentValues();
      contentValues.put("title", title);
      contentValues.put("_display_name", title);
      contentValues.put("description", description);
      contentValues.put("mime_type", "image/jpeg");
      // date_added is stored in seconds, so a clock reading of 5500 ms is saved as 5.
      contentValues.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
      contentValues.put("relative_path", RELATIVE_PATH);
      if (Build.VERSION.SDK_INT >= 29) {
        // datetaken is stored in milliseconds, unlike date_added.
        contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
      }
      Uri uri = null;
      try {
        uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        // A null result from insert means no row was created, so there is nothing to clean up.
        if (uri == null) {
          return null;
        }
        try (OutputStream outputStream = resolver.openOutputStream(uri)) {
          bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        }
        return uri;
      } catch (Exception e) {
        // Drop the half-written entry
        if (uri != null) {
          resolver.delete(uri, null, null);
        }
        // Failures come back as null instead of an exception, so callers must check the result.
        return null;
      }
    }
  }
}

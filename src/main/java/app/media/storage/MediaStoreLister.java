/*
 * Queries the media store images table for JPEG, PNG and MP4 rows and keeps those whose bucket
 * name equals "Slices", ignoring case. Each kept row becomes a content URI built from its id. A
 * null cursor returns an empty list.
 */
package app.media.storage;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@TargetApi(Build.VERSION_CODES.Q)
public final class MediaStoreLister implements MediaLister {

  public final ContentResolver resolver;

  public MediaStoreLister(ContentResolver contentResolver) {
    if (contentResolver == null) {
      Intrinsics.checkNotNullParameter(null, "contentResolver");
      throw null;
    }
    this.resolver = contentResolver;
  }

  @Override public List<Uri> list() {
    String[] strArr = {"_id", "mime_type", "date_modified", "bucket_display_name"};
    // Sorting by date_modified DESC puts the newest rows first, and the returned list keeps that
    // order.
    Cursor query = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, strArr,
        "mime_type='image/jpeg' OR mime_type='image/png' OR mime_type='video/mp4'",
        null, "date_modified DESC");
    if (query == null) {
      return EmptyList.INSTANCE;
    }
    Intrinsics.checkNotNullExpressionValue(query, "contentResolver.query(\n \u2026  ) ?: return emptyList()");
    List<Uri> list = new ArrayList<Uri>();
    while (query.moveToNext()) {
      // The bucket name is lowercased with Locale.US so the comparison does not depend on the
      // device locale. A null bucket never equals "slices", so that row is skipped.
      int columnIndex = query.getColumnIndex("bucket_display_name");
      String str = null;
      String string = query.isNull(columnIndex) ? null : query.getString(columnIndex);
      if (string != null) {
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
        str = string.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(str, "(this as java.lang.String).toLowerCase(locale)");
      }
      Locale locale2 = Locale.US;
      Intrinsics.checkNotNullExpressionValue(locale2, "Locale.US");
      String lowerCase = "Slices".toLowerCase(locale2);
      Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
      // Keep only entries from the Slices bucket
      if (Intrinsics.areEqual((Object) str, (Object) lowerCase)) {
        // The row id is appended to the images collection URI, so id 42 gives that collection URI
        // followed by /42.
        Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            query.getInt(query.getColumnIndex("_id")));
        Intrinsics.checkNotNullExpressionValue(withAppendedId, "imageUri");
        list.add(withAppendedId);
      }
    }
    // The cursor is closed after the loop because the URIs are built while iterating over it.
    query.close();
    return list;
  }
}

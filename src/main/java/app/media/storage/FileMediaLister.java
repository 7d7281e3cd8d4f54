/*
 * Lists saved slice files in the public Pictures/Slices directory as file URIs, newest first. The
 * filename filter keeps only paths that match SliceStorage's pattern. The comparator then sorts
 * them by last-modified time, and each file is turned into a Uri.
 */
package app.media.storage;

import android.net.Uri;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class FileMediaLister implements MediaLister {

  @Override public List<Uri> list() {
    List<Uri> list;
    // listFiles returns null when the directory is missing or cannot be read, and that case
    // produces an empty list.
    File[] listFiles = SliceStorage.SLICES_DIR.listFiles(SliceFilenameFilter.INSTANCE);
    if (listFiles != null) {
      ModifiedTimeComparator<File> comparator = new ModifiedTimeComparator<>();
      if (listFiles.length != 0) {
        listFiles = Arrays.copyOf(listFiles, listFiles.length);
        Arrays.sort(listFiles, comparator);
      }
      List<File> asList = Arrays.asList(listFiles);
      list = new ArrayList<>();
      for (File file : asList) {
        Uri fromFile = Uri.fromFile(file);
        if (fromFile != null) {
          list.add(fromFile);
        }
      }
      return list;
    }
    list = EmptyList.INSTANCE;
    return list;
  }

  public static final class SliceFilenameFilter implements FilenameFilter {

    public static final SliceFilenameFilter INSTANCE = new SliceFilenameFilter();

    @Override
    public final boolean accept(File dir, String name) {
      // The pattern is matched against the full path, so the directory itself supplies the
      // /Slices/ part. For example, .../Pictures/Slices/a.jpg passes and .../Pictures/Slices/a.gif
      // does not.
      String str = dir.getAbsolutePath() + File.separator + name;
      kotlin.text.Regex pattern = SliceStorage.SLICE_PATTERN;
      if (str != null) {
        return pattern.containsMatchIn(str);
      }
      Intrinsics.checkNotNullParameter(null, "input");
      throw null;
    }
  }

  // Orders files newest first
  public static final class ModifiedTimeComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T file, T file2) {
      // The arguments are swapped so that a later lastModified sorts first. With times 100 and
      // 200, compare(file100, file200) is positive, which puts the 200 file ahead.
      return Long.compare(((File) file2).lastModified(), ((File) file).lastModified());
    }
  }
}

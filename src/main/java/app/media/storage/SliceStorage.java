/*
 * Holds the shared locations for saved slices: the public Pictures/Slices directory and the path
 * pattern that FileMediaLister uses to pick png, jpg and mp4 files from it.
 */
package app.media.storage;

import android.os.Environment;

import kotlin.text.Regex;

import java.io.File;

public final class SliceStorage {

  public static final String PICTURES_DIR = Environment.DIRECTORY_PICTURES;
  public static final File SLICES_DIR =
      new File(Environment.getExternalStoragePublicDirectory(PICTURES_DIR), "Slices");
  public static final Regex SLICE_PATTERN =
      new Regex("/Slices/.*\\.(png|jpg|mp4)");

  public static final SliceStorage INSTANCE = null;
}

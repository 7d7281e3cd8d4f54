package standins;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Stand-in for Android's MediaStore provider, which Robolectric, the host, lacks: the images
 * collection kept in an in-memory database, each image's bytes in a file. It answers queries with
 * the caller's selection and order, names the bucket after the relative path, and opens, inserts
 * and deletes images. It makes no thumbnails, so their collection stays empty. Register it under
 * MediaStore.AUTHORITY.
 */
public final class MediaStoreProvider extends ContentProvider {

    private static final String TABLE = "images";

    private SQLiteDatabase database;
    private File directory;

    @Override
    public boolean onCreate() {
        // The database is opened without a file name, so it lives only in memory and every image
        // row is lost when the provider closes, unlike the real MediaStore, which keeps its index
        // on disk.
        database = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, "
                        + "_display_name TEXT, description TEXT, mime_type TEXT, date_added INTEGER, "
                        + "date_modified INTEGER, datetaken INTEGER, relative_path TEXT, "
                        + "bucket_display_name TEXT, _data TEXT)");
                db.execSQL("CREATE TABLE thumbnails (_id INTEGER PRIMARY KEY AUTOINCREMENT, image_id INTEGER, "
                        + "kind INTEGER, _data TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        directory = new File(getContext().getFilesDir(), "media_store");
        return directory.isDirectory() || directory.mkdirs();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri.getPathSegments().contains("thumbnails")) {
            return database.query("thumbnails", projection, selection, selectionArgs, null, null, sortOrder);
        }
        if (isItem(uri)) {
            // For a single item the caller's selection and its arguments are dropped and only the
            // id is matched, unlike the real provider, which applies both.
            return database.query(TABLE, projection, "_id=?", new String[]{uri.getLastPathSegment()}, null, null, sortOrder);
        }
        return database.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor cursor = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        long now = System.currentTimeMillis() / 1000;
        // Only date_modified gets a default here, and date_added stays as the caller gives it,
        // while the real MediaStore fills both in itself.
        if (!row.containsKey("date_modified")) {
            row.put("date_modified", now);
        }
        String relativePath = row.getAsString("relative_path");
        if (relativePath != null) {
            String path = relativePath.endsWith("/") ? relativePath.substring(0, relativePath.length() - 1) : relativePath;
            row.put("bucket_display_name", path.substring(path.lastIndexOf('/') + 1));
        }
        long id = database.insert(TABLE, null, row);
        if (id < 0) {
            return null;
        }
        File file = new File(directory, String.valueOf(id));
        ContentValues data = new ContentValues();
        data.put("_data", file.getAbsolutePath());
        database.update(TABLE, data, "_id=?", new String[]{String.valueOf(id)});
        // The target uri is ignored, and every insert lands in the images table and answers with
        // an external images uri, unlike the real provider, which follows the collection and
        // volume the uri names.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String where = isItem(uri) ? "_id=?" : selection;
        String[] args = isItem(uri) ? new String[]{uri.getLastPathSegment()} : selectionArgs;
        try (Cursor cursor = database.query(TABLE, new String[]{"_data"}, where, args, null, null, null)) {
            while (cursor.moveToNext()) {
                new File(cursor.getString(0)).delete();
            }
        }
        return database.delete(TABLE, where, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (isItem(uri)) {
            return database.update(TABLE, values, "_id=?", new String[]{uri.getLastPathSegment()});
        }
        return database.update(TABLE, values, selection, selectionArgs);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = null;
        try (Cursor cursor = query(uri, new String[]{"_data"}, null, null, null)) {
            if (isItem(uri) && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        }
        if (path == null) {
            throw new FileNotFoundException("No image at " + uri);
        }
        File file = new File(path);
        try {
            if (!file.exists() && !file.createNewFile()) {
                throw new FileNotFoundException("Cannot create " + file);
            }
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public void shutdown() {
        database.close();
    }

    private static boolean isItem(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+");
    }
}

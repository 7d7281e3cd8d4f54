/*
 * The check reads Build.VERSION.SDK_INT on every call to b. Example: a device on API 28 gets a
 * FileMediaSaver, while API 29 or later gets a MediaStoreSaver over the Context's ContentResolver.
 */
package app.di;

import android.os.Build;

import app.media.storage.FileMediaSaver;
import app.media.storage.MediaSaver;
import app.media.storage.MediaStoreSaver;

/**
 * Saves through MediaStore from API 29, and as plain files below it.
 */
public final class MediaSaverFactory extends ScopeDefinition<MediaSaver> {
	public final static MediaSaverFactory instance = new MediaSaverFactory();

	@Override
	public MediaSaver b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			return new MediaStoreSaver(d.d.a.b.a0.d_2.a(holder).getContentResolver());
		}
		return new FileMediaSaver();
	}
}

/*
 * The check reads Build.VERSION.SDK_INT on every call to b. Example: a device on API 28 gets a
 * FileMediaLister needing no arguments, while API 29 or later gets a MediaStoreLister over the
 * Context's ContentResolver.
 */
package app.di;

import android.os.Build;

import app.media.storage.FileMediaLister;
import app.media.storage.MediaLister;
import app.media.storage.MediaStoreLister;

/**
 * Lists through MediaStore from API 29, and as plain files below it.
 */
public final class MediaListerFactory extends ScopeDefinition<MediaLister> {
	public final static MediaListerFactory instance = new MediaListerFactory();

	@Override
	public MediaLister b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			return new MediaStoreLister(d.d.a.b.a0.d_2.a(holder).getContentResolver());
		}
		return new FileMediaLister();
	}
}

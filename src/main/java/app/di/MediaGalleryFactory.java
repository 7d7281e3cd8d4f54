/*
 * Builds a MediaGallery over the MediaLister the holder returns, which MediaListerFactory picks by
 * API level. CommonFeedPresenter and LocalAlbumPresenter receive the gallery.
 */
package app.di;

import app.data.MediaGallery;
import app.media.storage.MediaLister;

/**
 * Builds the MediaGallery single over the lister of the feature branch.
 */
public final class MediaGalleryFactory extends ScopeDefinition<MediaGallery> {
	public final static MediaGalleryFactory instance = new MediaGalleryFactory();

	@Override
	public MediaGallery b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new MediaGallery(get(holder, MediaLister.class));
	}
}

/*
 * Creates an ImageItem through its no-argument constructor. CreateSlicePresenterFactory and
 * PreviewPresenterFactory both fetch ImageItem from the holder.
 */
package app.di;

import app.data.ImageItem;

/**
 * Builds the ImageItem single that carries a rendered slice to the preview.
 */
public final class ImageItemFactory extends ScopeDefinition<ImageItem> {
	public final static ImageItemFactory instance = new ImageItemFactory();

	@Override
	public ImageItem b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new ImageItem();
	}
}

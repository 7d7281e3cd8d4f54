package app.di;

import app.data.ImageItem;

/**
 * Builds the ImageItem single that carries a rendered slice to the preview.
 */
public final class SessionFactory extends ScopeDefinition<ImageItem> {
	public final static SessionFactory instance = new SessionFactory();

	@Override
	public ImageItem b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new ImageItem();
	}
}

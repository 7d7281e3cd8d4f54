package app.di;

import app.feedback.MarkPresenter;
import app.platform.MailHelper;

/**
 * Builds the MarkPresenter single over a MailHelper.
 */
public final class PageLoaderFactory extends ScopeDefinition<MarkPresenter> {
	public final static PageLoaderFactory instance = new PageLoaderFactory();

	@Override
	public MarkPresenter b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new MarkPresenter(get(holder, MailHelper.class));
	}
}

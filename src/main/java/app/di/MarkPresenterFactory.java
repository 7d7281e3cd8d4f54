/*
 * Constructs a MarkPresenter whose only argument is the MailHelper the holder returns for
 * MailHelper.class.
 */
package app.di;

import app.feedback.MarkPresenter;
import app.platform.MailHelper;

/**
 * Builds the MarkPresenter single over a MailHelper.
 */
public final class MarkPresenterFactory extends ScopeDefinition<MarkPresenter> {
	public final static MarkPresenterFactory instance = new MarkPresenterFactory();

	@Override
	public MarkPresenter b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new MarkPresenter(get(holder, MailHelper.class));
	}
}

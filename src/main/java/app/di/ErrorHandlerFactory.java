package app.di;

import app.platform.MailHelper;

/**
 * Builds a MailHelper over the Android context for each request.
 */
public final class ErrorHandlerFactory extends ScopeDefinition<MailHelper> {
	public final static ErrorHandlerFactory instance = new ErrorHandlerFactory();

	@Override
	public MailHelper b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new MailHelper(d.d.a.b.a0.d_2.a(holder));
	}
}

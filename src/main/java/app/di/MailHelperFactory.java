/*
 * Creates a MailHelper over the holder's Context. MarkPresenterFactory and
 * SettingsPresenterFactory each look one up by class.
 */
package app.di;

import app.platform.MailHelper;

/**
 * Builds a MailHelper over the Android context for each request.
 */
public final class MailHelperFactory extends ScopeDefinition<MailHelper> {
	public final static MailHelperFactory instance = new MailHelperFactory();

	@Override
	public MailHelper b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new MailHelper(d.d.a.b.a0.d_2.a(holder));
	}
}

package app.di;

/**
 * Builds the Deferred call-adapter factory that VkApi's Retrofit answers with.
 */
public final class JsonCodecFactory extends ScopeDefinition<e.a.a.a.a.a_2> {
	public final static JsonCodecFactory instance = new JsonCodecFactory();

	@Override
	public e.a.a.a.a.a_2 b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new e.a.a.a.a.a_2();
	}
}

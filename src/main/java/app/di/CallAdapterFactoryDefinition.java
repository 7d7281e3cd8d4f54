/*
 * Produces a CoroutineCallAdapterFactory through its static create method, needing nothing from
 * the holder. VkApiFactory fetches it by class and adds it to its Retrofit builder.
 */
package app.di;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

/**
 * Builds the Deferred call-adapter factory that VkApi's Retrofit answers with.
 */
public final class CallAdapterFactoryDefinition extends ScopeDefinition<CoroutineCallAdapterFactory> {
	public final static CallAdapterFactoryDefinition instance = new CallAdapterFactoryDefinition();

	@Override
	public CoroutineCallAdapterFactory b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return CoroutineCallAdapterFactory.create();
	}
}

/*
 * Builds a Retrofit client from the vk_api_url string resource, a Gson converter and the holder's
 * CoroutineCallAdapterFactory, then creates the VkApi implementation. Retrofit rejects a base URL
 * that does not end in a slash, so the resource must keep one.
 */
package app.di;

import android.content.Context;

import app.data.vk.VkApi;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import st235.com.github.slices.R;

/**
 * Builds the VkApi single against the API address in the app's settings.
 */
public final class VkApiFactory extends ScopeDefinition<VkApi> {
	public final static VkApiFactory instance = new VkApiFactory();

	@Override
	public VkApi b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		Context context = d.d.a.b.a0.d_2.a(holder);
		return new Retrofit.Builder()
				.baseUrl(context.getString(R.string.vk_api_url))
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(get(holder, CoroutineCallAdapterFactory.class))
				.build()
				.create(VkApi.class);
	}
}

/*
 * Reads the wall owner id, access token and API version as string resources and the page size as
 * an integer resource. It passes them, with the holder's VkApi, to CommunitySlicesRepository.
 * Editing those resources changes which wall is read and how many posts each page requests.
 */
package app.di;

import android.content.Context;

import app.data.CommunitySlicesRepository;
import app.data.vk.VkApi;
import st235.com.github.slices.R;

/**
 * Builds the CommunitySlicesRepository single for the wall named in the app's settings.
 */
public final class CommunitySlicesRepositoryFactory extends ScopeDefinition<CommunitySlicesRepository> {
	public final static CommunitySlicesRepositoryFactory instance = new CommunitySlicesRepositoryFactory();

	@Override
	public CommunitySlicesRepository b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		Context context = d.d.a.b.a0.d_2.a(holder);
		return new CommunitySlicesRepository(get(holder, VkApi.class),
				context.getString(R.string.vk_wall_owner_id),
				context.getString(R.string.vk_access_token),
				context.getString(R.string.vk_api_version),
				context.getResources().getInteger(R.integer.vk_wall_page_size));
	}
}

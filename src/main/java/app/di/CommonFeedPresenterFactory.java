/*
 * Resolves MediaGallery, CommunitySlicesRepository and FeedScreenState from the holder, in that
 * order, and passes them positionally to CommonFeedPresenter. The constructor's parameter order
 * must keep matching this list.
 */
package app.di;

import app.data.CommunitySlicesRepository;
import app.data.MediaGallery;
import app.feed.FeedScreenState;
import app.feed.common.CommonFeedPresenter;

/**
 * Builds the CommonFeedPresenter single over the gallery, the community repository and the state.
 */
public final class CommonFeedPresenterFactory extends ScopeDefinition<CommonFeedPresenter> {
	public final static CommonFeedPresenterFactory instance = new CommonFeedPresenterFactory();

	@Override
	public CommonFeedPresenter b(final j.b.b.o.a_2 holder, final j.b.b.l.a_2 x) {
		return new CommonFeedPresenter(get(holder, MediaGallery.class),
				get(holder, CommunitySlicesRepository.class),
				get(holder, FeedScreenState.class));
	}
}

/*
 * Fills a dependency module with definitions chosen by index: each of the five static selectors
 * carries a fixed index, and when a is called with a module the switch runs one branch that builds
 * one definition per key class and adds it to module.a. A definition pairs a class key with a
 * factory instance and a kind, Single for most entries and Factory for seven in the feature
 * branch, and takes its options from module.c and module.d. Branches share only the Single kind
 * read at the top of a, write only to the module passed in, and return g.j_2.a when they finish.
 */
package app.di;

import android.content.SharedPreferences;

import app.analytics.SocialFollowTracker;
import app.analytics.event.EventDispatcher;
import app.feedback.config.ConfigPresenter;
import app.createimage.PreviewPresenter;
import app.createslice.CreateSlicePresenter;
import app.data.CommunitySlicesRepository;
import app.data.ImageItem;
import app.data.MediaGallery;
import app.purchase.BillingClient;
import app.billing.compose.GoogleBillingStore;
import app.billing.compose.LocalBillingStore;
import app.billing.purchase.BillingController;
import app.billing.purchase.PreferencesBillingStore;
import app.data.vk.VkApi;
import app.media.storage.MediaLister;
import app.media.storage.MediaSaver;
import app.feed.FeedPresenter;
import app.feed.FeedScreenState;
import app.feed.album.CommunityAlbumPresenter;
import app.feed.album.LocalAlbumPresenter;
import app.feed.common.CommonFeedPresenter;
import feed.community.CommunityDetailsPresenter;
import app.feed.details.local.LocalDetailsPresenter;
import app.feedback.MarkPresenter;
import app.presentation.settings.SettingsPresenter;
import app.platform.AppResolver;
import app.platform.BitmapLoaderContext;
import app.platform.Localization;
import app.platform.MailHelper;
import app.platform.PackageInfoProvider;
import app.platform.StoreService;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import java.util.Set;

/**
 * Instances hold no state besides index, so the five constants can be shared freely; a new
 * instance with an index already used by a constant registers exactly the same entries as that
 * constant.
 */
public final class ModuleSelector extends g.o.c.i_2 implements g.o.b.b_2 {
	/**
	 * Index-to-branch mapping is storage 0, feature 1, repository 2, use case 3 and core 4;
	 * AppModules uses each constant once, so renumbering one here moves its whole set of
	 * registrations into a different module.
	 */
	public static final ModuleSelector storageDefinitions = new ModuleSelector(0);
	public static final ModuleSelector featureDefinitions = new ModuleSelector(1);
	public static final ModuleSelector repositoryDefinitions = new ModuleSelector(2);
	public static final ModuleSelector useCaseDefinitions = new ModuleSelector(3);
	public static final ModuleSelector coreDefinitions = new ModuleSelector(4);
	/**
	 * Chooses the switch branch in a; being final, a selector's branch never changes after
	 * construction.
	 */
	public final int index;

	public ModuleSelector(int index) {
		// Every selector passes the same value 1 to the superclass, whatever its index.
		super(1);
		this.index = index;
	}

	@Override
	public final Object a(Object o) {
		// Read once before the switch and shared by every branch; only case 1 also needs the
		// Factory kind, which it reads inside its own block.
		j.b.b.g.b_2 singleKind = j.b.b.g.b_2.Single;
		// Case labels appear as 1, 2, 0, 3, 4; Java dispatches by value, so their order has no
		// effect, and each case ends in its own return, so none falls through into the next.
		switch(this.index) {
		// This is the feature branch. Localization registered here is read by
		// CommunityAlbumPresenterFactory and PreviewPresenterFactory.
		case 1: {
			// Casting comes before the null check in every branch: a null argument passes the cast
			// and is stopped below, while a non-null argument of another type throws
			// ClassCastException here.
			j.b.b.k.a_2 module = (j.b.b.k.a_2)o;
			j.b.b.g.b_2 factoryKind = j.b.b.g.b_2.Factory;
			
			// Guards the registration steps: the call with "$receiver" comes first, and the
			// following throw null raises NullPointerException if that call returns, so a null
			// module never reaches module.a.
			if (module == null) {
				g.o.c.h_2.a("$receiver");
				throw null;
			}
			
			// Registration pattern used for every entry in this file: build a definition from the
			// class key with two null arguments, store the factory instance in c and the kind in
			// e, set its options' a and b from module.c and module.d, then add it to module.a. The
			// options take whatever module.c and module.d hold when this branch runs; reassigning
			// those fields later leaves entries already added unchanged.
			j.b.b.g.a_2 localizationDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(Localization.class));
			localizationDefinition.c = LocalizationFactory.instance;
			localizationDefinition.e = singleKind;
			j.b.b.g.c_2 localizationOptions = localizationDefinition.d_4;
			localizationOptions.a = module.c;
			localizationOptions.b = module.d;
			module.a.add(localizationDefinition);
			
			// Second of three Single entries at the start of this branch; its key class comes from
			// the retrofit2 coroutines adapter library imported above.
			j.b.b.g.a_2 apiServiceFactoryDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(CoroutineCallAdapterFactory.class));
			apiServiceFactoryDefinition.c = CallAdapterFactoryDefinition.instance;
			apiServiceFactoryDefinition.e = singleKind;
			j.b.b.g.c_2 apiServiceFactoryOptions = apiServiceFactoryDefinition.d_4;
			apiServiceFactoryOptions.a = module.c;
			apiServiceFactoryOptions.b = module.d;
			module.a.add(apiServiceFactoryDefinition);
			
			// Held in a local only to be stored in c below; the entry is built exactly like the
			// two before it.
			PreferencesFactory preferencesFactoryRef = PreferencesFactory.instance;
			j.b.b.g.a_2 sharedPreferencesDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(SharedPreferences.class));
			sharedPreferencesDefinition.c = preferencesFactoryRef;
			sharedPreferencesDefinition.e = singleKind;
			j.b.b.g.c_2 sharedPreferencesOptions = sharedPreferencesDefinition.d_4;
			sharedPreferencesOptions.a = module.c;
			sharedPreferencesOptions.b = module.d;
			module.a.add(sharedPreferencesDefinition);
			
			// From here to the end of the branch every entry uses factoryKind, unlike the three
			// above. CreateSlicePresenterFactory and PreviewPresenterFactory depend on two of these.
			j.b.b.g.a_2 bitmapLoaderContextDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(BitmapLoaderContext.class));
			bitmapLoaderContextDefinition.c = BitmapLoaderContextFactory.instance;
			// Only the kind stored in e separates this entry from the three Single ones above;
			// every other step is identical.
			bitmapLoaderContextDefinition.e = factoryKind;
			j.b.b.g.c_2 bitmapLoaderContextOptions = bitmapLoaderContextDefinition.d_4;
			bitmapLoaderContextOptions.a = module.c;
			bitmapLoaderContextOptions.b = module.d;
			module.a.add(bitmapLoaderContextDefinition);
			
			j.b.b.g.a_2 mediaSaverDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(MediaSaver.class));
			// MediaSaver and MediaLister come from the same storage package but get separate keys
			// and factory instances, each added as its own entry.
			mediaSaverDefinition.c = MediaSaverFactory.instance;
			mediaSaverDefinition.e = factoryKind;
			j.b.b.g.c_2 mediaSaverOptions = mediaSaverDefinition.d_4;
			mediaSaverOptions.a = module.c;
			mediaSaverOptions.b = module.d;
			module.a.add(mediaSaverDefinition);
			
			j.b.b.g.a_2 mediaListerDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(MediaLister.class));
			mediaListerDefinition.c = MediaListerFactory.instance;
			mediaListerDefinition.e = factoryKind;
			j.b.b.g.c_2 mediaListerOptions = mediaListerDefinition.d_4;
			mediaListerOptions.a = module.c;
			mediaListerOptions.b = module.d;
			module.a.add(mediaListerDefinition);
			
			j.b.b.g.a_2 packageInfoProviderDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(PackageInfoProvider.class));
			packageInfoProviderDefinition.c = PackageInfoProviderFactory.instance;
			packageInfoProviderDefinition.e = factoryKind;
			j.b.b.g.c_2 packageInfoProviderOptions = packageInfoProviderDefinition.d_4;
			packageInfoProviderOptions.a = module.c;
			packageInfoProviderOptions.b = module.d;
			module.a.add(packageInfoProviderDefinition);
			
			j.b.b.g.a_2 storeServiceDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(StoreService.class));
			storeServiceDefinition.c = StoreServiceFactory.instance;
			storeServiceDefinition.e = factoryKind;
			j.b.b.g.c_2 storeServiceOptions = storeServiceDefinition.d_4;
			storeServiceOptions.a = module.c;
			storeServiceOptions.b = module.d;
			module.a.add(storeServiceDefinition);
			
			j.b.b.g.a_2 mailHelperDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(MailHelper.class));
			mailHelperDefinition.c = MailHelperFactory.instance;
			mailHelperDefinition.e = factoryKind;
			j.b.b.g.c_2 mailHelperOptions = mailHelperDefinition.d_4;
			mailHelperOptions.a = module.c;
			mailHelperOptions.b = module.d;
			module.a.add(mailHelperDefinition);
			
			// The key is AppResolver, which PreviewPresenterFactory requests when it builds
			// PreviewPresenter.
			j.b.b.g.a_2 appResolverDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(AppResolver.class));
			// Last entry of the feature branch, making ten in all: three with singleKind and seven
			// with factoryKind.
			appResolverDefinition.c = AppResolverFactory.instance;
			appResolverDefinition.e = factoryKind;
			j.b.b.g.c_2 appResolverOptions = appResolverDefinition.d_4;
			appResolverOptions.a = module.c;
			appResolverOptions.b = module.d;
			module.a.add(appResolverDefinition);
			
		} return g.j_2.a;
		// Repository branch, reached for repositoryDefinitions (index 2), adds nine entries, each
		// stored with singleKind; it never reads factoryKind.
		case 2: {
			j.b.b.k.a_2 module = (j.b.b.k.a_2)o;
			
			// Same null guard as case 1; each branch repeats it because each casts its own local
			// module.
			if (module == null) {
				g.o.c.h_2.a("$receiver");
				throw null;
			}
			
			// MediaGallery and ImageItem lead the branch; a new entry anywhere in this block only
			// needs a distinct key class and its own factory instance, since the kind and options
			// are set the same way for all nine.
			j.b.b.g.a_2 mediaGalleryDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(MediaGallery.class));
			mediaGalleryDefinition.c = MediaGalleryFactory.instance;
			mediaGalleryDefinition.e = singleKind;
			j.b.b.g.c_2 mediaGalleryOptions = mediaGalleryDefinition.d_4;
			mediaGalleryOptions.a = module.c;
			mediaGalleryOptions.b = module.d;
			module.a.add(mediaGalleryDefinition);
			
			j.b.b.g.a_2 imageItemDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(ImageItem.class));
			imageItemDefinition.c = ImageItemFactory.instance;
			imageItemDefinition.e = singleKind;
			j.b.b.g.c_2 imageItemOptions = imageItemDefinition.d_4;
			imageItemOptions.a = module.c;
			imageItemOptions.b = module.d;
			module.a.add(imageItemDefinition);
			
			j.b.b.g.a_2 vkApiDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(VkApi.class));
			vkApiDefinition.c = VkApiFactory.instance;
			vkApiDefinition.e = singleKind;
			j.b.b.g.c_2 vkApiOptions = vkApiDefinition.d_4;
			vkApiOptions.a = module.c;
			vkApiOptions.b = module.d;
			module.a.add(vkApiDefinition);
			
			j.b.b.g.a_2 communitySlicesRepositoryDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(CommunitySlicesRepository.class));
			communitySlicesRepositoryDefinition.c = CommunitySlicesRepositoryFactory.instance;
			communitySlicesRepositoryDefinition.e = singleKind;
			j.b.b.g.c_2 communitySlicesRepositoryOptions = communitySlicesRepositoryDefinition.d_4;
			communitySlicesRepositoryOptions.a = module.c;
			communitySlicesRepositoryOptions.b = module.d;
			module.a.add(communitySlicesRepositoryDefinition);
			
			// Five billing-related keys follow in a row: BillingController,
			// PreferencesBillingStore, GoogleBillingStore, LocalBillingStore and BillingClient,
			// each a separate class key with its own factory instance.
			j.b.b.g.a_2 billingControllerDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(BillingController.class));
			billingControllerDefinition.c = BillingControllerFactory.instance;
			billingControllerDefinition.e = singleKind;
			j.b.b.g.c_2 billingControllerOptions = billingControllerDefinition.d_4;
			billingControllerOptions.a = module.c;
			billingControllerOptions.b = module.d;
			module.a.add(billingControllerDefinition);
			
			j.b.b.g.a_2 preferencesBillingStoreDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(PreferencesBillingStore.class));
			preferencesBillingStoreDefinition.c = PreferencesBillingStoreFactory.instance;
			preferencesBillingStoreDefinition.e = singleKind;
			j.b.b.g.c_2 preferencesBillingStoreOptions = preferencesBillingStoreDefinition.d_4;
			preferencesBillingStoreOptions.a = module.c;
			preferencesBillingStoreOptions.b = module.d;
			module.a.add(preferencesBillingStoreDefinition);
			
			j.b.b.g.a_2 googleBillingStoreDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(GoogleBillingStore.class));
			googleBillingStoreDefinition.c = GoogleBillingStoreFactory.instance;
			googleBillingStoreDefinition.e = singleKind;
			j.b.b.g.c_2 googleBillingStoreOptions = googleBillingStoreDefinition.d_4;
			googleBillingStoreOptions.a = module.c;
			googleBillingStoreOptions.b = module.d;
			module.a.add(googleBillingStoreDefinition);
			
			j.b.b.g.a_2 localBillingStoreDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(LocalBillingStore.class));
			localBillingStoreDefinition.c = LocalBillingStoreFactory.instance;
			localBillingStoreDefinition.e = singleKind;
			j.b.b.g.c_2 localBillingStoreOptions = localBillingStoreDefinition.d_4;
			localBillingStoreOptions.a = module.c;
			localBillingStoreOptions.b = module.d;
			module.a.add(localBillingStoreDefinition);
			
			// BillingClient comes from the app.purchase package, not app.billing like the four
			// keys before it; it is the ninth and last entry in this branch.
			j.b.b.g.a_2 billingClientDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(BillingClient.class));
			billingClientDefinition.c = BillingClientFactory.instance;
			billingClientDefinition.e = singleKind;
			j.b.b.g.c_2 billingClientOptions = billingClientDefinition.d_4;
			billingClientOptions.a = module.c;
			billingClientOptions.b = module.d;
			module.a.add(billingClientDefinition);
			
		} return g.j_2.a;
		// This is the storage branch. The Set registered first is the one EventDispatcherFactory
		// requests to build EventDispatcher in the entry after it.
		case 0: {
			// Storage branch, reached for storageDefinitions (index 0), adds three Single entries:
			// the raw Set, EventDispatcher and SocialFollowTracker.
			j.b.b.k.a_2 module = (j.b.b.k.a_2)o;
			
			if (module == null) {
				g.o.c.h_2.a("$receiver");
				throw null;
			}
			
			// The key is the raw Set class with no element type. EventDispatcherFactory asks for
			// exactly this key.
			j.b.b.g.a_2 setDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(Set.class));
			// The factory is EventConsumersFactory, so what lands under the Set key is whatever
			// that instance produces; no set is built here.
			setDefinition.c = EventConsumersFactory.instance;
			setDefinition.e = singleKind;
			j.b.b.g.c_2 setOptions = setDefinition.d_4;
			setOptions.a = module.c;
			setOptions.b = module.d;
			module.a.add(setDefinition);
			
			j.b.b.g.a_2 eventDispatcherDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(EventDispatcher.class));
			eventDispatcherDefinition.c = EventDispatcherFactory.instance;
			eventDispatcherDefinition.e = singleKind;
			j.b.b.g.c_2 eventDispatcherOptions = eventDispatcherDefinition.d_4;
			eventDispatcherOptions.a = module.c;
			eventDispatcherOptions.b = module.d;
			module.a.add(eventDispatcherDefinition);
			
			// SocialFollowTracker is requested by both CreateSlicePresenterFactory and PreviewPresenterFactory.
			j.b.b.g.a_2 socialFollowTrackerDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(SocialFollowTracker.class));
			socialFollowTrackerDefinition.c = SocialFollowTrackerFactory.instance;
			socialFollowTrackerDefinition.e = singleKind;
			j.b.b.g.c_2 socialFollowTrackerOptions = socialFollowTrackerDefinition.d_4;
			socialFollowTrackerOptions.a = module.c;
			socialFollowTrackerOptions.b = module.d;
			module.a.add(socialFollowTrackerDefinition);
			
		} return g.j_2.a;
		// Use-case branch, reached for useCaseDefinitions (index 3), adds eleven presenter
		// entries, each with singleKind, in the order written.
		case 3: {
			j.b.b.k.a_2 module = (j.b.b.k.a_2)o;
			
			if (module == null) {
				g.o.c.h_2.a("$receiver");
				throw null;
			}
			
			j.b.b.g.a_2 localAlbumPresenterDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(LocalAlbumPresenter.class));
			// Local and community album presenters come first; each presenter class is its own
			// key, so LocalAlbumPresenter and CommunityAlbumPresenter get separate entries.
			localAlbumPresenterDefinition.c = LocalAlbumPresenterFactory.instance;
			localAlbumPresenterDefinition.e = singleKind;
			j.b.b.g.c_2 localAlbumPresenterOptions = localAlbumPresenterDefinition.d_4;
			localAlbumPresenterOptions.a = module.c;
			localAlbumPresenterOptions.b = module.d;
			module.a.add(localAlbumPresenterDefinition);
			
			// CommunityAlbumPresenterFactory needs Localization, CommunitySlicesRepository and
			// FeedScreenState, taken from the feature, repository and core branches.
			j.b.b.g.a_2 communityAlbumPresenterDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(CommunityAlbumPresenter.class));
			communityAlbumPresenterDefinition.c = CommunityAlbumPresenterFactory.instance;
			communityAlbumPresenterDefinition.e = singleKind;
			j.b.b.g.c_2 communityAlbumPresenterOptions = communityAlbumPresenterDefinition.d_4;
			communityAlbumPresenterOptions.a = module.c;
			communityAlbumPresenterOptions.b = module.d;
			module.a.add(communityAlbumPresenterDefinition);
			
			// CreateSlicePresenterFactory requests ImageItem, BitmapLoaderContext, BillingClient and
			// SocialFollowTracker.
			j.b.b.g.a_2 createSlicePresenterDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(CreateSlicePresenter.class));
			createSlicePresenterDefinition.c = CreateSlicePresenterFactory.instance;
			createSlicePresenterDefinition.e = singleKind;
			j.b.b.g.c_2 createSlicePresenterOptions = createSlicePresenterDefinition.d_4;
			createSlicePresenterOptions.a = module.c;
			createSlicePresenterOptions.b = module.d;
			module.a.add(createSlicePresenterDefinition);
			
			// PreviewPresenterFactory draws on five registrations spread over three other branches.
			j.b.b.g.a_2 previewPresenterDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(PreviewPresenter.class));
			previewPresenterDefinition.c = PreviewPresenterFactory.instance;
			previewPresenterDefinition.e = singleKind;
			j.b.b.g.c_2 previewPresenterOptions = previewPresenterDefinition.d_4;
			previewPresenterOptions.a = module.c;
			previewPresenterOptions.b = module.d;
			module.a.add(previewPresenterDefinition);
			
			j.b.b.g.a_2 feedPresenterDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(FeedPresenter.class));
			// FeedPresenter and CommonFeedPresenter are distinct keys from different packages,
			// registered back to back with separate factory instances.
			feedPresenterDefinition.c = FeedPresenterFactory.instance;
			feedPresenterDefinition.e = singleKind;
			j.b.b.g.c_2 feedPresenterOptions = feedPresenterDefinition.d_4;
			feedPresenterOptions.a = module.c;
			feedPresenterOptions.b = module.d;
			module.a.add(feedPresenterDefinition);
			
			j.b.b.g.a_2 commonFeedPresenterDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(CommonFeedPresenter.class));
			commonFeedPresenterDefinition.c = CommonFeedPresenterFactory.instance;
			commonFeedPresenterDefinition.e = singleKind;
			j.b.b.g.c_2 commonFeedPresenterOptions = commonFeedPresenterDefinition.d_4;
			commonFeedPresenterOptions.a = module.c;
			commonFeedPresenterOptions.b = module.d;
			module.a.add(commonFeedPresenterDefinition);
			
			j.b.b.g.a_2 settingsPresenterDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(SettingsPresenter.class));
			// Settings and mark presenters follow, again one Single entry per class.
			settingsPresenterDefinition.c = SettingsPresenterFactory.instance;
			settingsPresenterDefinition.e = singleKind;
			j.b.b.g.c_2 settingsPresenterOptions = settingsPresenterDefinition.d_4;
			settingsPresenterOptions.a = module.c;
			settingsPresenterOptions.b = module.d;
			module.a.add(settingsPresenterDefinition);
			
			j.b.b.g.a_2 markPresenterDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(MarkPresenter.class));
			markPresenterDefinition.c = MarkPresenterFactory.instance;
			markPresenterDefinition.e = singleKind;
			j.b.b.g.c_2 markPresenterOptions = markPresenterDefinition.d_4;
			markPresenterOptions.a = module.c;
			markPresenterOptions.b = module.d;
			module.a.add(markPresenterDefinition);
			
			// The key is LocalDetailsPresenter.
			j.b.b.g.a_2 localDetailsPresenterDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(LocalDetailsPresenter.class));
			localDetailsPresenterDefinition.c = LocalDetailsPresenterFactory.instance;
			localDetailsPresenterDefinition.e = singleKind;
			j.b.b.g.c_2 localDetailsPresenterOptions = localDetailsPresenterDefinition.d_4;
			localDetailsPresenterOptions.a = module.c;
			localDetailsPresenterOptions.b = module.d;
			module.a.add(localDetailsPresenterDefinition);
			
			j.b.b.g.a_2 communityDetailsPresenterDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(CommunityDetailsPresenter.class));
			// CommunityDetailsPresenter is imported from the feed.community package rather than
			// app.feed like its local counterpart, but registers exactly the same way.
			communityDetailsPresenterDefinition.c = CommunityDetailsPresenterFactory.instance;
			communityDetailsPresenterDefinition.e = singleKind;
			j.b.b.g.c_2 communityDetailsPresenterOptions = communityDetailsPresenterDefinition.d_4;
			communityDetailsPresenterOptions.a = module.c;
			communityDetailsPresenterOptions.b = module.d;
			module.a.add(communityDetailsPresenterDefinition);
			
			j.b.b.g.a_2 configPresenterDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(ConfigPresenter.class));
			// ConfigPresenter is the eleventh and last entry of the use-case branch.
			configPresenterDefinition.c = ConfigPresenterFactory.instance;
			configPresenterDefinition.e = singleKind;
			j.b.b.g.c_2 configPresenterOptions = configPresenterDefinition.d_4;
			configPresenterOptions.a = module.c;
			configPresenterOptions.b = module.d;
			module.a.add(configPresenterDefinition);
			
		} return g.j_2.a;
		// The core branch holds only FeedScreenState, which CommunityAlbumPresenterFactory requests
		// for CommunityAlbumPresenter.
		case 4: {
			// Worked trace: AppModules.coreModule passes coreDefinitions, whose index 4 lands
			// here, so that module receives exactly one entry.
			j.b.b.k.a_2 module = (j.b.b.k.a_2)o;
			
			if (module == null) {
				g.o.c.h_2.a("$receiver");
				throw null;
			}
			
			// Held in a local before use, as PreferencesFactory is in case 1; the effect is the
			// same as storing FeedStateFactory.instance directly.
			FeedStateFactory feedStateFactoryRef = FeedStateFactory.instance;
			j.b.b.g.a_2 feedScreenStateDefinition = new j.b.b.g.a_2<>(null, null, g.o.c.m.a(FeedScreenState.class));
			feedScreenStateDefinition.c = feedStateFactoryRef;
			feedScreenStateDefinition.e = singleKind;
			j.b.b.g.c_2 feedScreenStateOptions = feedScreenStateDefinition.d_4;
			feedScreenStateOptions.a = module.c;
			feedScreenStateOptions.b = module.d;
			module.a.add(feedScreenStateDefinition);
			
		} return g.j_2.a;
		// Any index outside 0 to 4, as from new ModuleSelector(5), ends here: throw null raises
		// NullPointerException and nothing is added to the module.
		default:
		throw null;
		}
	}
}

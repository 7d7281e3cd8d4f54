/*
 * Presents a stored image on a preview screen. The base class records the view weakly before
 * calling onAttach, so this hook can read it back through getView. The bitmap is taken from the
 * image item's bitmap field and shown only when both the view and the bitmap are present. The
 * saver, localization, resolver and tracker are held as final fields set once in the constructor.
 */
package app.createimage;

import android.graphics.Bitmap;

import app.analytics.SocialFollowTracker;
import app.data.ImageItem;
import app.media.storage.MediaSaver;
import app.mvp.base.BasePresenter;
import app.platform.AppResolver;
import app.platform.Localization;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PreviewPresenter extends BasePresenter<PreviewView> {

    @Deprecated
    public static final Companion COMPANION = new Companion(null);

    public final ImageItem imagesRepository;
    public final MediaSaver mediaSaver;
    public final Localization localization;
    public final AppResolver appResolver;
    public final SocialFollowTracker analytics;

    public PreviewPresenter(ImageItem imagesRepository,
                            MediaSaver mediaSaver,
                            Localization localization,
                            AppResolver appResolver,
                            SocialFollowTracker analytics) {
        super();
        this.imagesRepository = imagesRepository;
        this.mediaSaver = mediaSaver;
        this.localization = localization;
        this.appResolver = appResolver;
        this.analytics = analytics;
    }

    @Override
    public void onAttach(PreviewView view) {
        super.onAttach(view);
        // Reads the view through the weak reference that attachView stored just before this hook
        // runs.
        PreviewView currentView = getView();
        if (currentView != null) {
            Bitmap image = imagesRepository.bitmap;
            // With no bitmap stored, nothing is shown and the view keeps its current content.
            if (image != null) {
                currentView.showImage(image);
            }
        }
    }

    /**
     * Holds no members; its constructor ignores the marker argument, and COMPANION passes null for
     * it.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

}

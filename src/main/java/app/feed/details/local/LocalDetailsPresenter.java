/*
 * Presenter of the screen showing one local slice, whose Uri it reads from the shared
 * FeedScreenState payload. On attach it tells the view to show that image. deleteSlice first
 * checks storage permission; when permission is missing it asks for it and stops. Otherwise it
 * starts a coroutine that deletes the file through MediaSaver and closes the screen.
 * ShareDeleteClickListener also reads these fields to build the share action.
 */
package app.feed.details.local;

import android.net.Uri;

import kotlinx.coroutines.CoroutineScope;

import g.j_2;
import g.o.c.h_2;

import app.media.storage.MediaSaver;
import app.mvp.base.BasePresenter;
import app.mvp.base.BaseView;
import app.feed.FeedScreenState;
import app.platform.AppResolver;
import app.platform.Localization;

public final class LocalDetailsPresenter extends BasePresenter {
    /**
     * Its payload is cast to Uri in onAttach, deleteSlice and the share handler, so it must hold
     * the Uri of the shown slice or a ClassCastException follows.
     */
    public final FeedScreenState feedScreenState;
    public final MediaSaver mediaSaver;
    public final Localization localization;
    public final AppResolver appResolver;

    public LocalDetailsPresenter(FeedScreenState feedScreenState, MediaSaver mediaSaver, Localization localization, AppResolver appResolver) {
        if (feedScreenState == null) {
            h_2.a("feedScreenState");
            throw null;
        }
        if (mediaSaver == null) {
            h_2.a("mediaSaver");
            throw null;
        }
        if (localization == null) {
            h_2.a("localization");
            throw null;
        }
        if (appResolver == null) {
            h_2.a("appResolver");
            throw null;
        }
        this.feedScreenState = feedScreenState;
        this.mediaSaver = mediaSaver;
        this.localization = localization;
        this.appResolver = appResolver;
    }

    @Override
    public void onAttach(BaseView view) {
        super.onAttach((LocalDetailsView) view);
        LocalDetailsView localDetailsView = (LocalDetailsView) getView();
        if (localDetailsView != null) {
            localDetailsView.showImage((Uri) feedScreenState.payload);
        }
    }

    public final void deleteSlice() {
        LocalDetailsView localDetailsView = (LocalDetailsView) getView();
        // With no attached view, the permission check is skipped and deletion goes ahead. With a
        // view lacking permission, the presenter only requests it and returns without deleting.
        if (localDetailsView != null && !localDetailsView.hasStoragePermission()) {
            LocalDetailsView currentView = (LocalDetailsView) getView();
            if (currentView != null) {
                currentView.requestStoragePermission();
            }
            return;
        }
        // The uri is read once here, before the coroutine starts, and the coroutine deletes that
        // captured value.
        final Uri uri = (Uri) feedScreenState.payload;

        // Coroutine body: deletes the slice, then closes the screen
        final class DeleteCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<CoroutineScope, kotlin.coroutines.Continuation<? super j_2>, Object> {
            public CoroutineScope scope;

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object o, kotlin.coroutines.Continuation<?> completion) {
                if (completion == null) {
                    h_2.a("completion");
                    throw null;
                }
                DeleteCoroutine coroutine = new DeleteCoroutine(completion);
                coroutine.scope = (CoroutineScope) o;
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutine;
            }

            @Override
            public final Object invokeSuspend(Object o) {
                d.d.a.b.a0.d_2.b(o);
                // Deletion comes first. The view is fetched again afterwards, and dismiss is
                // skipped if none is attached at that point.
                LocalDetailsPresenter.this.mediaSaver.delete(uri);
                LocalDetailsView view = (LocalDetailsView) LocalDetailsPresenter.this.getView();
                if (view != null) {
                    view.dismiss();
                }
                return j_2.a;
            }

            public DeleteCoroutine(kotlin.coroutines.Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invoke(CoroutineScope o, kotlin.coroutines.Continuation<? super j_2> completion) {
                // Each invoke builds a fresh instance through create and runs its body with j_2.a
                // as the resume value.
                return ((DeleteCoroutine) (Object) create(o, completion)).invokeSuspend(j_2.a);
            }
        }
        d.d.a.b.a0.d_2.a(this, null, null, new DeleteCoroutine(null), 3, null);
    }
}

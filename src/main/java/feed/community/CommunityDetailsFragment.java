/*
 * Shows one community entry's cover, title, description and like count, all filled in by its
 * presenter. onViewCreated attaches this fragment as the presenter's view, onResume asks the
 * presenter to push the data, and onDestroyView detaches it before teardown. Each show method
 * finds its target child through a per-fragment id cache that is emptied together with the view.
 * The cover is loaded from a Uri with Glide.
 */
package feed.community;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import d.d.a.b.a0.d_2;

import g.b_2;
import g.o.c.h_2;
import g.o.c.k_2;
import g.o.c.m;
import g.q.f_2;

import java.util.HashMap;

import app.FeedIds;

import st235.com.github.slices.R;

public final class CommunityDetailsFragment
        extends Fragment
        implements CommunityDetailsView {

    /**
     * A single property reference at index 0, read by getPresenter.
     */
    public static final f_2[] presenterProperties;

    // Property reference backing the lazy presenter delegate
    static {
        f_2[] properties = new f_2[1];
        k_2 presenterProperty = new k_2(m.a(CommunityDetailsFragment.class), "presenter",
                "getPresenter()Lorg/example/android/slices/presentation/feed/details/community/CommunityDetailsPresenter;");
        m.a(presenterProperty);
        properties[0] = presenterProperty;
        presenterProperties = properties;
    }

    /**
     * Wraps a provider whose a() resolves the presenter through this fragment's ComponentCallbacks
     * once getValue is called.
     */
    public final b_2 presenter = d_2.a(new CommunityPresenterProvider(this, null, null));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) { h_2.a("inflater"); throw null; }

        return inflater.inflate(R.layout.fragment_community_details, container, false);
    }

    @Override
    public void showCover(Uri uri) {
        if (uri == null) { h_2.a("uri"); throw null; }

        // Glide.with(this) ties the image request to this fragment's lifecycle.
        Glide.with(this)
                .load(uri)
                .into((AppCompatImageView) findCachedViewById(FeedIds.communityDetailsView));
    }

    public HashMap viewCache;

    /**
     * A missing root view gives null and caches nothing. A child that is not found is cached as
     * null, which reads back as a miss, so it is searched for again on the next call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<Integer, View>();
        }

        View view = (View) viewCache.get(id);

        if (view == null) {
            View mainView = getView();

            if (mainView == null) {
                return null;
            }

            view = mainView.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detach comes first, so the presenter holds no view while the views are destroyed.
        getPresenter().detach();

        super.onDestroyView();

        // Emptying the cache stops children of the old view from being reused after the view is
        // recreated.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The presenter's onResume pushes all four fields, so the screen is refilled every time it
        // resumes.
        getPresenter().onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) { h_2.a("view"); throw null; }

        // Attaching here, before onResume runs, gives the presenter a view to push into.
        getPresenter().attach(this);
    }

    @Override
    public void showDescription(String text) {
        if (text == null) { h_2.a("text"); throw null; }

        TextView description = (TextView) findCachedViewById(FeedIds.description);
        h_2.a(description, "description");

        description.setText(text);
    }

    @Override
    public void showTitle(String text) {
        if (text == null) { h_2.a("text"); throw null; }

        TextView textView = (TextView) findCachedViewById(FeedIds.title);
        h_2.a(textView, "title");

        textView.setText(text);
    }

    @Override
    public void showLikeCount(String likes) {
        if (likes == null) { h_2.a("likes"); throw null; }

        TextView likeCounter = (TextView) findCachedViewById(FeedIds.likeCounter);
        h_2.a(likeCounter, "likeCounter");

        likeCounter.setText(likes);
    }

    public final CommunityDetailsPresenter getPresenter() {
        b_2 presenterLazy = presenter;

        f_2 property = presenterProperties[0];

        return (CommunityDetailsPresenter) presenterLazy.getValue();
    }
}

/*
 * Shows a two-column grid of media items supplied by one of two presenters, chosen by the
 * "arg.is_local" fragment argument. onViewCreated connects the RecyclerView to the shared adapter,
 * reads that flag and then attaches this fragment as the presenter's view. onResume and
 * onDestroyView forward to the same presenter, so the flag has to be set before either of them
 * runs. The presenter pushes items through showAlbums and failures through showError. Tapping an
 * item reaches openAlbum through the delegate added in the constructor, and coming to rest at the
 * bottom of the list calls onAlbumEndReached.
 */
package app.feed.album;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import d.d.a.b.a0.d_2;

import app.FeedIds;
import app.feed.common.SliceItemDelegate;
import io.slices.modules.ui.recycler.delegates.MediaItem;
import com.example.apps.ui.recycler.adapters.SettingsAdapter;

import g.b_2;
import g.j_2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import g.o.c.h_2;
import g.o.c.i_2;
import g.o.c.k_2;
import g.o.c.m;
import g.q.f_2;

import java.util.HashMap;
import java.util.List;

import st235.com.github.slices.R;

public final class AlbumFragment
        extends Fragment
        implements AlbumView {

    /**
     * Two property references: index 0 belongs to the local presenter and index 1 to the community
     * one, and getPresenter reads the slot at the same index.
     */
    public static final f_2[] presenterProperties;

    // Property references backing the lazy presenter delegates
    static {
        f_2[] properties = new f_2[2];
        k_2 localProperty = new k_2(m.a(AlbumFragment.class), "localPresenter",
                "getLocalPresenter()Lorg/example/android/slices/presentation/feed/album/LocalAlbumPresenter;");
        m.a(localProperty);
        properties[0] = localProperty;
        k_2 communityProperty = new k_2(m.a(AlbumFragment.class), "communityPresenter",
                "getCommunityPresenter()Lorg/example/android/slices/presentation/feed/album/CommunityAlbumPresenter;");
        m.a(communityProperty);
        properties[1] = communityProperty;
        presenterProperties = properties;
    }

    public static final AlbumFragment.AlbumFragmentCompanion companion = new AlbumFragmentCompanion(null);

    /**
     * Each holder wraps its own provider, whose a() resolves the presenter through this fragment's
     * ComponentCallbacks. getPresenter calls getValue only on the holder that isLocal selects.
     */
    public final b_2 localPresenter = d_2.a(new LocalPresenterProvider(this, null, null));
    public final b_2 communityPresenter = d_2.a(new CommunityAlbumPresenterProvider(this, null, null));


    /**
     * Stays false until onViewCreated reads the arguments, so any getPresenter call before then
     * returns the community presenter.
     */
    public boolean isLocal;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater ends in throw null, so inflate is never reached with it.
        if (inflater == null) { h_2.a("inflater"); throw null; }

        return inflater.inflate(R.layout.fragment_album, container, false);
    }

    /**
     * Maps a view id to the child view found for it. The map is created on the first lookup and
     * emptied in onDestroyView.
     */
    public HashMap viewCache;

    /**
     * Returns the cached child for this id; otherwise it searches under getView() and caches the
     * result. With no root view it returns null and caches nothing. A search that finds nothing
     * stores null, which reads back as a miss, so that id is searched again on every later call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<Integer, View>();
        }


        View view = (View) viewCache.get(id);

        if (view == null) {
            View main = getView();

            if (main == null) {
                return null;
            }

            view = main.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detach runs before the view is torn down, so the presenter stops pushing into views that
        // are going away. It reaches the same presenter that the isLocal choice in onViewCreated
        // picked.
        getPresenter().detach();

        super.onDestroyView();

        // Clearing the cache stops children of the destroyed view from being returned once a new
        // view is created for this fragment.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // In the fragment lifecycle this runs after onViewCreated, so by now the presenter is
        // attached and isLocal is set.
        getPresenter().onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            h_2.a("view");
            throw null;
        }

        RecyclerView albumRecycler = (RecyclerView) findCachedViewById(FeedIds.albumRecycler);

        albumRecycler.setAdapter(adapter);
        // Two equal-width columns per row.
        albumRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        albumRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Request the next page once the list can't scroll further down and has settled
                if (!((RecyclerView) findCachedViewById(FeedIds.albumRecycler)).canScrollVertically(1)
                        && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This fires on every transition to idle while the list sits at the bottom, so
                    // each settle there calls it again.
                    getPresenter().onAlbumEndReached();
                }

            }
        });


        Bundle args = getArguments();

        // A missing arguments Bundle or a missing key both give false, which selects the community
        // presenter.
        isLocal = args != null ? args.getBoolean("arg.is_local") : false;

        // Attach comes after isLocal is set, so the selected presenter, not the default one,
        // receives this view.
        getPresenter().attach(this);
    }

    /**
     * Picks the presenter again on every call from isLocal. As long as the flag stays unchanged,
     * attach, onResume, detach, paging and item taps all reach the same instance.
     */
    public final AlbumPresenter getPresenter() {
        AlbumPresenter presenter;

        if (isLocal) {
            b_2 localLazy = this.localPresenter;
            f_2 localProperty = presenterProperties[0];
            presenter = (LocalAlbumPresenter) localLazy.getValue();
        } else {
            b_2 communityLazy = this.communityPresenter;
            f_2 communityProperty = presenterProperties[1];
            presenter = (CommunityAlbumPresenter) communityLazy.getValue();
        }

        return presenter;
    }

    @Override
    public void showAlbums(List<? extends MediaItem> items) {
        if (items == null) {
            h_2.a("items");
            throw null;
        }

        // Hands the whole list to the shared adapter, which also carries the tap delegate added in
        // the constructor.
        adapter.submitItems(items);
    }

    /**
     * Instance field initializers run before the constructor body, so the adapter already exists
     * when the constructor adds its delegate.
     */
    public final SettingsAdapter adapter = new SettingsAdapter();;

    @Override
    public void showError(String message) {
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    public AlbumFragment() {

        // One-argument tap callback: it forwards the tapped Uri to whichever presenter
        // getPresenter selects at the moment of the tap.
        final class OpenAlbumCallback extends i_2 implements g.o.b.b_2<Uri, j_2> {
            public OpenAlbumCallback() {
                super(1);
            }

            @Override
            public j_2 a(Uri it) {
                if (it == null) {
                    h_2.a("it");
                    throw null;
                }

                getPresenter().openAlbum(it);
                return j_2.a;
            }
        }

        // Registered once per fragment instance, so a recreated view reuses this same adapter and
        // delegate.
        adapter.delegates.add(new SliceItemDelegate(new OpenAlbumCallback()));

    }

    /**
     * Holds no state; the constructor ignores its marker argument.
     */
    public static final class AlbumFragmentCompanion {
        public AlbumFragmentCompanion(DefaultConstructorMarker marker) {
        }
    }
}

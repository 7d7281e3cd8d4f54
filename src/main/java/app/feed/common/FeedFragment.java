/*
 * Fragment showing two horizontal lists, the user's slices and community slices, each with a
 * header and a status layout. User actions go to a CommonFeedPresenter: they either change the
 * section through its feedScreenState or hand it a task. The presenter calls back into the set,
 * show and hide methods. Order matters: onCreateView inflates, onViewCreated wires adapters and
 * listeners and attaches the presenter last, and onDestroyView detaches before clearing the view
 * cache. A permission result either loads local slices or shows the denied state.
 */
package app.feed.common;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.FeedIds;
import app.feed.FeedScreenState;
import io.slices.modules.ui.recycler.delegates.MediaItem;
import com.example.apps.ui.recycler.adapters.SettingsAdapter;

import d.d.a.b.a0.d_2;

import g.j_2;
import g.o.b.b_2;
import g.o.c.h_2;
import g.o.c.k_2;
import g.o.c.m;
import g.q.f_2;

import java.util.HashMap;
import java.util.List;

import st235.com.github.slices.R;
import st235.com.github.slices.presentation.feed.common.CommonFeedHeaderLayout;
import st235.com.github.uicore.components.ProblemsLayout;

public final class FeedFragment extends Fragment implements FeedView {

    /**
     * One-element descriptor array for the presenter property, filled once in the static block;
     * getPresenter2 reads element 0.
     */
    public static final f_2[] $$delegatedProperties;

    static {
        f_2[] properties = new f_2[1];
        k_2 presenterProperty = new k_2(m.a(FeedFragment.class), "presenter",
                "getPresenter()Lsampledev/com/github/slices/presentation/feed/common/CommonFeedPresenter;");
        m.a(presenterProperty);
        properties[0] = presenterProperty;
        $$delegatedProperties = properties;
    }

    /**
     * Map from id to View filled by findCachedView. It is created on first use and emptied in
     * onDestroyView, so views from a destroyed layout are not handed out again.
     */
    public HashMap viewCache;
    /**
     * Holds the presenter source, whose factory looks CommonFeedPresenter up by class;
     * getPresenter2 is the only reader in this class.
     */
    public final g.b_2 presenterLazy = new g.f_2<>(new g.o.b.a_2() {
        @Override
        public Object a() {
            ComponentCallbacks callbacks = FeedFragment.this;

            return d_2.a(callbacks).b.a(m.a(CommonFeedPresenter.class), (j.b.b.m.a_2) null, (g.o.b.a_2) null);
        }
    }, null, 2);
    public final SettingsAdapter mySlicesAdapter;
    public final SettingsAdapter communitySlicesAdapter;

    public FeedFragment() {
        // Each adapter gets a single SliceItemDelegate whose callback receives the tapped uri; a
        // null uri ends in an exception.
        SettingsAdapter settingsAdapter = new SettingsAdapter();
        SliceItemDelegate mySlicesDelegate = new SliceItemDelegate(new b_2() {

            @Override
            public Object a(Object p1) {
                Uri it = (Uri) p1;

                if (it == null) {
                    h_2.a("it");
                    throw null;
                }

                // The tapped uri becomes the payload, so whoever handles LOCAL_PREVIEW reads it
                // from feedScreenState.payload.
                FeedFragment.this.getPresenter2().feedScreenState.updateScreen(FeedScreenState.FeedScreenSection.LOCAL_PREVIEW, it);

                return j_2.a;
            }

        });
        settingsAdapter.delegates.add(mySlicesDelegate);
        this.mySlicesAdapter = settingsAdapter;
        SettingsAdapter notEmpty = new SettingsAdapter();
        SliceItemDelegate communitySlicesDelegate = new SliceItemDelegate(new b_2() {

            @Override
            public Object a(Object p1) {
                Uri it = (Uri) p1;

                if (it == null) {
                    h_2.a("it");
                    throw null;
                }

                CommonFeedPresenter presenter = FeedFragment.this.getPresenter2();
                if (presenter == null) {
                    throw null;
                }

                // Community taps do not change the section here. Instead an
                // OpenCommunityDetailedTask carrying the uri is passed with the presenter to
                // d_2.a.
                d_2.a(presenter, null, null, new OpenCommunityDetailedTask(presenter, it, null), 3, null);

                return j_2.a;
            }

        });
        notEmpty.delegates.add(communitySlicesDelegate);
        this.communitySlicesAdapter = notEmpty;
    }

    @Override
    public void setCommunitySlices(List<? extends MediaItem> items) {
        // This fills the community adapter and setMySlices fills my slices adapter. Either one
        // rejects a null list with a NullPointerException.
        if (items != null) {
            this.communitySlicesAdapter.submitItems(items);
        } else {
            h_2.a("items");
            throw null;
        }
    }

    @Override
    public void requestStoragePermission() {
        // 125 is the request code. onRequestPermissionsResult treats any other code as a denial,
        // so both places must use the same value.
        String[] request = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        requestPermissions(request, 125);
    }

    @Override
    public void setMySlices(List<? extends MediaItem> items) {
        if (items != null) {
            this.mySlicesAdapter.submitItems(items);
        } else {
            h_2.a("items");
            throw null;
        }
    }

    @Override
    public void showMySlicesEmpty() {
        // Empty state shows a sad icon and the empty text with no retry label, unlike the
        // no-internet and denied states.
        ProblemsLayout problemsLayout = (ProblemsLayout) this.findCachedView(FeedIds.mySlicesLoading);
        h_2.a(problemsLayout, "mySlicesLoading");
        d_2.a(problemsLayout, false, 1);
        ((ProblemsLayout) this.findCachedView(FeedIds.mySlicesLoading)).showState(ProblemsLayout.State.CONTENT, R.drawable.ic_emoji_sad, R.string.feed_empty);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards every resume to the presenter after the fragment's own resume work.
        this.getPresenter2().onResume();
    }

    @Override
    public void hideCommunityStatus() {
        ProblemsLayout problemsLayout = (ProblemsLayout) this.findCachedView(FeedIds.communitySlicesLoading);
        // Hide methods call d_2.a without the trailing 1 that every show method passes; the
        // view-all buttons follow the same pattern.
        h_2.a(problemsLayout, "communitySlicesLoading");
        d_2.a(problemsLayout, false);
    }

    @Override
    public void showCommunityLoading() {
        ProblemsLayout problemsLayout = (ProblemsLayout) this.findCachedView(FeedIds.communitySlicesLoading);
        h_2.a(problemsLayout, "communitySlicesLoading");
        d_2.a(problemsLayout, false, 1);
        ((ProblemsLayout) this.findCachedView(FeedIds.communitySlicesLoading)).applyState(ProblemsLayout.State.LOADING);
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the view goes away. The cache is cleared last, so a
        // recreated layout is looked up afresh instead of returning views of the destroyed one.
        this.getPresenter2().detach();
        super.onDestroyView();
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void hideCommunityViewAll() {
        d_2.a(((CommonFeedHeaderLayout) this.findCachedView(FeedIds.communitySlicesHeader)).viewAllButton, false);
    }

    @Override
    public void showCommunityNoInternet() {
        // The no-internet state passes a retry label, and the retry listener on this layout
        // reloads community slices.
        ProblemsLayout problemsLayout = (ProblemsLayout) this.findCachedView(FeedIds.communitySlicesLoading);
        h_2.a(problemsLayout, "communitySlicesLoading");
        d_2.a(problemsLayout, false, 1);
        ((ProblemsLayout) this.findCachedView(FeedIds.communitySlicesLoading)).showState(ProblemsLayout.State.CONTENT, R.drawable.ic_no_internet, R.string.app_internet_issues, R.string.app_retry);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            h_2.a("view");
            throw null;
        }
        final RecyclerView mySlicesRecyclerView = (RecyclerView) this.findCachedView(FeedIds.mySlicesRecyclerView);
        mySlicesRecyclerView.setAdapter(this.mySlicesAdapter);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and false keeps item order unreversed,
        // so both lists scroll sideways.
        mySlicesRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        RecyclerView communitySlicesRecyclerView = (RecyclerView) this.findCachedView(FeedIds.communitySlicesRecyclerView);
        communitySlicesRecyclerView.setAdapter(this.communitySlicesAdapter);
        communitySlicesRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        communitySlicesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // reached the end of the community list while idle: load more
                if (!recyclerView.canScrollHorizontally(1) && newState == 0) {
                    // canScrollHorizontally(1) returning false means no content remains to the
                    // right, and state 0 is idle. A new ReachedEndCommunityFeedTask therefore
                    // starts every time scrolling settles at the end, including repeated stops
                    // there.
                    CommonFeedPresenter presenter = FeedFragment.this.getPresenter2();

                    if (presenter == null) {
                        throw null;
                    }

                    d_2.a(presenter, null, null, new ReachedEndCommunityFeedTask(presenter, null), 3, null);
                }
            }
        });
        ((CommonFeedHeaderLayout) this.findCachedView(FeedIds.mySlicesHeader)).setOnAllClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Header clicks only change the section, with a null payload: LOCAL_ALBUM here and
                // COMMUNITY_ALBUM below.
                FeedFragment.this.getPresenter2().feedScreenState.updateScreen(FeedScreenState.FeedScreenSection.LOCAL_ALBUM, null);
            }
        });
        ((CommonFeedHeaderLayout) this.findCachedView(FeedIds.communitySlicesHeader)).setOnAllClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FeedFragment.this.getPresenter2().feedScreenState.updateScreen(FeedScreenState.FeedScreenSection.COMMUNITY_ALBUM, null);
            }
        });
        ((ProblemsLayout) this.findCachedView(FeedIds.mySlicesLoading)).setOnRetryListener(new b_2() {

            @Override
            public Object a(Object p1) {
                ProblemsLayout.State it = (ProblemsLayout.State) p1;
                if (it == null) {
                    h_2.a("it");
                    throw null;
                }
                // Retrying my slices requests the storage permission again.
                // Retrying the community list reloads through the presenter.
                FeedFragment.this.requestStoragePermission();
                return j_2.a;
            }
        });
        ((ProblemsLayout) this.findCachedView(FeedIds.communitySlicesLoading)).setOnRetryListener(new b_2() {

            @Override
            public Object a(Object p1) {
                ProblemsLayout.State it = (ProblemsLayout.State) p1;
                if (it == null) {
                    h_2.a("it");
                    throw null;
                }
                FeedFragment.this.getPresenter2().loadCommunitySlices();
                return j_2.a;
            }
        });
        // Attached only after adapters and listeners are set, so the presenter gets a view whose
        // lists and retry handlers are already wired.
        this.getPresenter2().attach(this);
    }

    @Override
    public void showCommunityViewAll() {
        d_2.a(((CommonFeedHeaderLayout) this.findCachedView(FeedIds.communitySlicesHeader)).viewAllButton, false, 1);
    }

    @Override
    public void showMySlicesViewAll() {
        d_2.a(((CommonFeedHeaderLayout) this.findCachedView(FeedIds.mySlicesHeader)).viewAllButton, false, 1);
    }

    @Override
    public void showStoragePermissionDenied() {
        ProblemsLayout problemsLayout = (ProblemsLayout) this.findCachedView(FeedIds.mySlicesLoading);
        // Denied state shows the media icon and a retry label; onRequestPermissionsResult reaches
        // it whenever no grant is found.
        h_2.a(problemsLayout, "mySlicesLoading");
        d_2.a(problemsLayout, false, 1);
        ((ProblemsLayout) this.findCachedView(FeedIds.mySlicesLoading)).showState(ProblemsLayout.State.CONTENT, R.drawable.ic_media_24dp, R.string.app_permission_denied, R.string.app_retry);
    }

    @Override
    public void showCommunityEmpty() {
        ProblemsLayout problemsLayout = (ProblemsLayout) this.findCachedView(FeedIds.communitySlicesLoading);
        h_2.a(problemsLayout, "communitySlicesLoading");
        d_2.a(problemsLayout, false, 1);
        ((ProblemsLayout) this.findCachedView(FeedIds.communitySlicesLoading)).showState(ProblemsLayout.State.CONTENT, R.drawable.ic_emoji_sad, R.string.feed_empty);
    }

    @Override
    public boolean hasStoragePermission() {
        Context context = requireContext();
        h_2.a(context, "requireContext()");
        // 0 is PackageManager.PERMISSION_GRANTED; any other result, such as -1 for denied, returns
        // false.
        if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Looks each id up once, then serves the view from the cache. Before onCreateView or after the
     * view is destroyed, getView() is null and this returns null without caching. A null lookup
     * result is stored, but because a null get counts as a miss, the next call looks it up again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater != null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            return inflater.inflate(R.layout.fragment_common_feed, container, false);
        } else {
            h_2.a("inflater");
            throw null;
        }
    }

    @Override
    public void hideMySlicesViewAll() {
        d_2.a(((CommonFeedHeaderLayout) this.findCachedView(FeedIds.mySlicesHeader)).viewAllButton, false);
    }

    @Override
    public void hideMySlicesStatus() {
        ProblemsLayout problemsLayout = (ProblemsLayout) this.findCachedView(FeedIds.mySlicesLoading);
        h_2.a(problemsLayout, "mySlicesLoading");
        d_2.a(problemsLayout, false);
    }

    public final CommonFeedPresenter getPresenter2() {
        // Every presenter access in this class goes through here.
        g.b_2 b = this.presenterLazy;
        f_2 property = $$delegatedProperties[0];
        return (CommonFeedPresenter) b.getValue();
    }

    @Override
    public void showMySlicesLoading() {
        // Loading uses applyState with LOADING rather than showState, so no icon or text resources
        // are passed.
        ProblemsLayout problemsLayout = (ProblemsLayout) this.findCachedView(FeedIds.mySlicesLoading);
        h_2.a(problemsLayout, "mySlicesLoading");
        d_2.a(problemsLayout, false, 1);
        ((ProblemsLayout) this.findCachedView(FeedIds.mySlicesLoading)).applyState(ProblemsLayout.State.LOADING);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions == null) {
            h_2.a("permissions");
            throw null;
        }
        if (grantResults == null) {
            h_2.a("grantResults");
            throw null;
        }
        // Stays false unless all of these hold: the request code matches, both arrays are
        // non-empty and of equal length, and the grant at the index of WRITE_EXTERNAL_STORAGE is
        // 0.
        boolean granted = false;

        if (requestCode == 125) {
            if (!(permissions.length == 0) && !(grantResults.length == 0)) {
                if (permissions.length != grantResults.length) {
                    granted = false;
                } else {
                    // Linear scan for the first index holding WRITE_EXTERNAL_STORAGE. grantResults
                    // is read at that same index because Android returns the two arrays in
                    // parallel.
                    int i = 0;
                    int length = permissions.length;
                    int i2 = 0;
                    if (0 >= length) {
                        i = -1;
                    } else {
                        while (true) {
                            if (h_2.a((Object) permissions[i2], (Object) "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                i = i2;
                                break;
                            }
                            if (i2 == length - 1) {
                                i = -1;
                                break;
                            }

                            i2++;
                        }
                    }

                    // Example: permissions {WRITE_EXTERNAL_STORAGE} with grantResults {0} give i =
                    // 0 and granted = true; grantResults {-1} gives false.
                    if (grantResults[i]/*WRITE_EXTERNAL_STORAGE*/ == 0/*PERMISSION_GRANTED*/) {
                        granted = true;
                    } else {
                        granted = false;
                    }
                }
            } else {
                granted = false;
            }
        } else {
            granted = false;
        }


        // A grant loads local slices at once; any other outcome shows the denied state with its
        // retry.
        if (granted) {
            this.getPresenter2().loadLocalSlices();
        } else {
            this.showStoragePermissionDenied();
        }
    }
}

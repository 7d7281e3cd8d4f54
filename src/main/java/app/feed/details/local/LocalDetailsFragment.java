/*
 * Shows one local slice with Glide and wires share and delete buttons, while LocalDetailsPresenter
 * drives the screen through the LocalDetailsView methods here. The presenter is read through
 * getPresenter, attached in onViewCreated and detached in onDestroyView. It is also told onResume
 * each time the fragment resumes. Views come from getCachedView, whose per-id map is cleared when
 * the view is destroyed. requestStoragePermission asks with code 125, and
 * onRequestPermissionsResult then calls deleteSlice on a grant or shows a toast otherwise.
 */
package app.feed.details.local;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import g.o.c.h_2;
import g.o.c.k_2;
import g.o.c.m;
import g.q.f_2;

import app.FeedIds;

import java.util.HashMap;

import st235.com.github.slices.R;
import st235.com.github.uicore.components.RoundButton;

/**
 * Detail screen for a local slice. It shows the image, shares it, and deletes it behind a storage
 * permission check.
 */
public final class LocalDetailsFragment extends Fragment implements LocalDetailsView {
    /**
     * Filled once by the static block; getPresenter reads its first entry.
     */
    public static final f_2[] propertyRefs;
    /**
     * Keys are boxed Integer ids. The map stays null until getCachedView first runs and creates
     * it.
     */
    public HashMap viewCache;
    /**
     * Resolved through PresenterProvider and read back through getValue in getPresenter.
     */
    public final g.b_2 presenter = d.d.a.b.a0.d_2.a((g.o.b.a_2) new PresenterProvider(this, null, null));

    static {
        // Builds the k_2 object from the class, the name presenter and a descriptor string. It is
        // then passed to m.a and stored as the only element of propertyRefs.
        k_2 propertyRef = new k_2(m.a(LocalDetailsFragment.class), "presenter", "getPresenter()Lexampledev/com/github/slices/presentation/feed/details/local/LocalDetailsPresenter;");
        m.a(propertyRef);
        propertyRefs = new f_2[]{propertyRef};
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // false keeps the inflated layout unattached to viewGroup, leaving the fragment machinery
        // to add it. A null inflater ends in a NullPointerException from throw null.
        if (layoutInflater != null) {
            return layoutInflater.inflate((int) R.layout.fragment_local_details, viewGroup, false);
        }
        h_2.a("inflater");
        throw null;
    }

    @Override
    public void shareImage(Uri uri, String text) {
        if (uri != null) {
            Intent intent = new Intent("android.intent.action.SEND");
            // The MIME type is always image/jpeg, whatever the uri points to.
            intent.setType("image/jpeg");
            // The uri goes in the STREAM extra and the text in the TEXT extra of a SEND intent.
            // The chooser title is the app_share_slice_via string.
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.putExtra("android.intent.extra.TEXT", text);
            Intent createChooser = Intent.createChooser(intent, getString(R.string.app_share_slice_via));
            // Sharing needs a host; without one an IllegalStateException is thrown.
            startActivity(createChooser);
        } else {
            h_2.a("uri");
            throw null;
        }
    }

    /**
     * Caches view lookups by id. With no root view it returns null and caches nothing. A lookup
     * that finds nothing stores null, so it is retried on the next call.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before super.onDestroyView, while the view hierarchy is still
        // in place.
        getPresenter().detach();
        super.onDestroyView();
        // The cache is emptied after the presenter detaches, so later lookups search the current
        // root view rather than returning old views.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void dismiss() {
        // popBackStack is asynchronous, so this fragment leaves the stack after the call returns.
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void onResume() {
        super.onResume();
        // super.onResume runs first, so the fragment is resumed before the presenter's onResume.
        getPresenter().onResume();
    }

    @Override
    public boolean hasStoragePermission() {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // check needs an attached fragment.
        Context context = requireContext();
        h_2.a(context, "requireContext()");
        // 0 is PackageManager.PERMISSION_GRANTED; any other result counts as not granted.
        return ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }

    @Override
    public void requestStoragePermission() {
        // 125 is the code onRequestPermissionsResult accepts; changing it here means changing the
        // check there as well.
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        requestPermissions(permissions, 125);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A null permissions or grantResults array ends in a NullPointerException from throw null
        // before the request code is looked at.
        if (permissions == null) {
            h_2.a("permissions");
            throw null;
        } else if (grantResults == null) {
            h_2.a("grantResults");
            throw null;
        } else {
            // Example: permissions [WRITE_EXTERNAL_STORAGE] with results [0] find index 0 and set
            // granted. Results [-1], which is PERMISSION_DENIED, leave it false and the toast is
            // shown.
            boolean granted = false;
            // Only code 125 is considered, and the arrays must be non-empty and of equal length.
            if (requestCode == 125) {
                if (!(permissions.length == 0) && !(grantResults.length == 0) && permissions.length == grantResults.length) {
                    int length = permissions.length;
                    int index = 0;
                    // Looks for the storage permission's slot; its grant result alone decides.
                    while (true) {
                        if (index >= length) {
                            index = -1;
                            break;
                        } else if (h_2.a((Object) permissions[index], (Object) "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            break;
                        } else {
                            index++;
                        }
                    }
                    if (grantResults[index] == 0) {
                        granted = true;
                    }
                }
            }
            // If granted, the delete is retried. Any other outcome, including another request
            // code, shows the denial toast.
            if (granted) {
                getPresenter().deleteSlice();
            } else {
                // The duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(requireContext(), (int) R.string.app_permission_denied, 0).show();
            }
        }
    }

    @Override
    public void showImage(Uri uri) {
        if (uri != null) {
            // Glide.with(this) ties the load to this fragment's lifecycle, so the request is
            // paused and cleared along with the fragment.
            Glide.with(this).load(uri).into((AppCompatImageView) getCachedView(FeedIds.localDetailsView));
        } else {
            h_2.a("uri");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            // Attaching first lets the presenter show the image before the buttons are wired. Id 0
            // shares and id 1 deletes.
            getPresenter().attachView(this);
            ((RoundButton) getCachedView(FeedIds.shareSlice)).setOnClickListener(new ShareDeleteClickListener(0, this));
            ((RoundButton) getCachedView(FeedIds.deleteSlice)).setOnClickListener(new ShareDeleteClickListener(1, this));
            return;
        }
        h_2.a("view");
        throw null;
    }

    /**
     * Each call goes through getValue on the presenter field. The property entry from propertyRefs
     * plays no part in the result.
     */
    public final LocalDetailsPresenter getPresenter() {
        g.b_2 lazyPresenter = this.presenter;
        f_2 property = propertyRefs[0];
        return (LocalDetailsPresenter) lazyPresenter.getValue();
    }
}

/*
 * Hosts the feed screen and acts as the FeedView that a FeedPresenter drives. onCreate sets up the
 * toolbar, the create button and a back-stack listener, then attaches the presenter; onDestroy
 * detaches it. The presenter's callbacks swap fragments in R.id.fragmentContainer and toggle the
 * up arrow and the create button. showFeed replaces the container without a back-stack entry,
 * while the preview and album methods push one, and the listener restores the root toolbar and
 * button state once the stack is empty again.
 */
package st235.com.github.slices.presentation.feed;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import d.d.a.b.a0.d_2;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import st235.com.github.slices.R;
import st235.com.github.slices.presentation.createslice.CreateSliceActivity;
import app.feed.FeedPresenter;
import app.feed.FeedView;
import app.feed.album.AlbumFragment;
import feed.community.CommunityDetailsFragment;
import app.feed.common.FeedFragment;
import st235.com.github.slices.presentation.settings.SettingsActivity;
import st235.com.github.uicore.components.ImageToolbar;
import st235.com.github.uicore.components.RoundButton;

public final class FeedActivity extends AppCompatActivity implements FeedView {

    /**
     * Shared name for every entry pushed by the preview and album methods; the back-stack listener
     * looks only at the entry count, not at this name.
     */
    private static final String FEED_FRAGMENT_BACKSTACK = "feed_fragment";

    public static final KProperty[] $$delegatedProperties;
    public HashMap _$_findViewCache;
    /**
     * The presenter is resolved on the first getValue call, not at construction;
     * PresenterInitializer gets this activity with a null qualifier and null parameters.
     */
    public final Lazy presenter$delegate = d_2.a(new PresenterInitializer(this, null, null));

    static {
        // Holds one reference to the property named "presenter", read at index 0 wherever the
        // presenter is fetched.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeedActivity.class), "presenter",
                "getPresenter()Lst235/com/github/slices/presentation/feed/FeedPresenter;");
        Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed);

        setSupportActionBar((ImageToolbar) _$_findCachedViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The up arrow starts hidden; only showMyFeed turns it on.
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        ((RoundButton) _$_findCachedViewById(R.id.createButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                startActivity(new Intent(FeedActivity.this, CreateSliceActivity.class));
            }
        });

        // Fires after each back-stack change but acts only when the count reaches zero; for
        // example showLocalPreview pushes one entry, back pops it, the count becomes 0, and the up
        // arrow is hidden and the create button gets the same call that showCommunityFeed makes.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public final void onBackStackChanged() {
                FragmentManager fragmentManager = getSupportFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
                int backStackEntryCount = fragmentManager.getBackStackEntryCount();

                if (backStackEntryCount <= 0) {
                    ActionBar actionBar = getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(false);
                    }
                    RoundButton createButton = (RoundButton) _$_findCachedViewById(R.id.createButton);
                    Intrinsics.checkExpressionValueIsNotNull(createButton, "createButton");
                    d_2.a(createButton, false, 1);
                }
            }
        });

        // First access creates the presenter; attaching it last means the toolbar, button and
        // listener already exist if the presenter calls back into this view during attachView.
        Lazy lazy = this.presenter$delegate;
        KProperty property = $$delegatedProperties[0];
        ((FeedPresenter) lazy.getValue()).attachView(this);
    }

    @Override
    public void onDestroy() {
        Lazy lazy = this.presenter$delegate;
        KProperty property = $$delegatedProperties[0];
        ((FeedPresenter) lazy.getValue()).detach();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        int itemId = item.getItemId();
        // The up arrow goes through the back dispatcher like the system back key, which pops a
        // pushed fragment first; the settings item opens SettingsActivity, and every id, handled
        // or not, returns true so nothing reaches super.
        if (itemId != android.R.id.home) {
            if (itemId == R.id.createSliceMenuSettings) {
                startActivity(new Intent(this, SettingsActivity.class));
            }
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.create_slices_menu, menu);
        return true;
    }

    @Override
    public void showFeed() {
        // No back-stack entry, so back from the plain feed leaves the activity rather than
        // returning to an earlier fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, new FeedFragment())
                .commit();
    }

    @Override
    public void showCommunityPreview() {
        // Adding to the back stack lets back restore the previous fragment and triggers the
        // listener set up in onCreate.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, new CommunityDetailsFragment())
                .addToBackStack(FEED_FRAGMENT_BACKSTACK)
                .commit();
    }

    @Override
    public void showLocalPreview() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, new app.feed.details.local.LocalDetailsFragment())
                .addToBackStack(FEED_FRAGMENT_BACKSTACK)
                .commit();
    }

    @Override
    public void setLocalAlbumMode(boolean isInsideMyFeed) {
        // The flag travels in the fragment's arguments under "arg.is_local", which the framework
        // keeps when the fragment is recreated.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new AlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("arg.is_local", isInsideMyFeed);
        fragment.setArguments(bundle);
        transaction
                .replace(R.id.fragmentContainer, fragment)
                .addToBackStack(FEED_FRAGMENT_BACKSTACK)
                .commit();
    }

    @Override
    public void showMyFeed() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The icon is read after the up arrow is enabled; SRC_ATOP paints colorAccent over the
        // icon's opaque pixels only, keeping its shape, and the null checks skip tinting when
        // there is no toolbar or icon.
        Toolbar toolbar = (ImageToolbar) _$_findCachedViewById(R.id.toolbar);
        if (toolbar != null) {
            Drawable navigationIcon = toolbar.getNavigationIcon();
            if (navigationIcon != null) {
                navigationIcon.setColorFilter(new PorterDuffColorFilter(
                        ContextCompat.getColor(
                                this,
                                R.color.colorAccent
                        ), PorterDuff.Mode.SRC_ATOP
                ));
            }
        }
    }

    @Override
    public void showCommunityFeed() {
        // Same three-argument call the back-stack listener makes when the stack empties.
        RoundButton createButton = (RoundButton) _$_findCachedViewById(R.id.createButton);
        Intrinsics.checkExpressionValueIsNotNull(createButton, "createButton");
        d_2.a(createButton, false, 1);
    }

    @Override
    public void hideMyFeed() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    @Override
    public void hideCommunityFeed() {
        RoundButton createButton = (RoundButton) _$_findCachedViewById(R.id.createButton);
        Intrinsics.checkExpressionValueIsNotNull(createButton, "createButton");
        // Two-argument form, unlike the three-argument call in showCommunityFeed and the
        // back-stack listener.
        d_2.a(createButton, false);
    }

    /**
     * Creates the map on first use; on a miss it calls findViewById and stores the result, so
     * later calls skip the tree search, while a stored null reads back as a miss and is looked up
     * again. Entries are never removed.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
}

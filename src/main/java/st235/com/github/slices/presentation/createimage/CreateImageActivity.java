/*
 * Screen that shows a generated image preview and saves it, with an optional share step. The
 * presenter is resolved on demand and pushes results back through showImage, showError and
 * showFile. The activity is attached to it at the end of onCreate and detached in onDestroy.
 * Pressing save checks the storage write permission and, if it is missing, requests it under code
 * 125. Either path then starts SaveImageCoroutine in the presenter's coroutine scope with the
 * current share checkbox value.
 */
package st235.com.github.slices.presentation.createimage;

import app.FeedIds;
import app.createimage.ActionClickListener;
import app.createimage.PreviewPresenter;
import app.createimage.PreviewView;
import app.createimage.SaveImageCoroutine;
import app.log.Logger;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import g.j_2;
import g.o.c.g_2;
import g.o.c.k_2;
import g.o.c.m;
import g.q.f_2;

import java.util.HashMap;

import st235.com.github.slices.R;
import st235.com.github.uicore.components.ImageToolbar;
import st235.com.github.uicore.components.RoundButton;

public final class CreateImageActivity extends AppCompatActivity
        implements PreviewView {

    /**
     * Its getValue yields the presenter that PresenterProvider looks up from the container by the
     * PreviewPresenter class.
     */
    public final g.b_2 presenterDelegate =
            d.d.a.b.a0.d_2.a(new PresenterProvider(this, null, null));

    /**
     * Created on the first findCachedView call; it maps view id to view.
     */
    public HashMap viewCache;

    public final PreviewPresenter getPresenter() {
        g.b_2 presenterDelegate = this.presenterDelegate;
        f_2 property = PROPERTIES[0];
        return (PreviewPresenter) presenterDelegate.getValue();
    }

    /**
     * A cache miss, including a null stored for an id not in the layout, makes findViewById run
     * again.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void showImage(Bitmap bitmap) {
        ((AppCompatImageView) this.findCachedView(FeedIds.createImagePreview)).setImageBitmap(bitmap);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // Closes the screen after the toast, so an error ends this flow.
        this.finish();
    }

    @Override
    public void showFile(Uri uri, String subject) {
        // The chooser offers apps that accept a JPEG stream; the subject goes in as the text
        // extra.
        Intent temp = new Intent(Intent.ACTION_SEND);
        temp.setType("image/jpeg");
        temp.putExtra(Intent.EXTRA_STREAM, uri);
        temp.putExtra(Intent.EXTRA_TEXT, subject);
        startActivity(Intent.createChooser(temp, getString(R.string.app_share_slice_via)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_create_image);
        // The toolbar must be the action bar before getSupportActionBar() is queried for it.
        this.setSupportActionBar((ImageToolbar) this.findCachedView(FeedIds.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Tints the up arrow with the accent color; SRC_ATOP keeps the icon's shape and replaces
        // its color.
        ImageToolbar toolbar = (ImageToolbar) this.findCachedView(FeedIds.toolbar);
        Drawable navigationIcon;
        if (toolbar != null) {
            navigationIcon = toolbar.getNavigationIcon();
            if (navigationIcon != null) {
                navigationIcon.setColorFilter(new PorterDuffColorFilter(this.getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP));
            }
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.create_image_title);
        }

        ((LinearLayout) this.findCachedView(FeedIds.createImageShare)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AppCompatCheckBox shareCheckbox = (AppCompatCheckBox) CreateImageActivity.this.findCachedView(FeedIds.createImageShareCheckbox);
                CheckBox currentCheckbox = (CheckBox) CreateImageActivity.this.findCachedView(FeedIds.createImageShareCheckbox);
                shareCheckbox.setChecked(currentCheckbox.isChecked() ^ true);
            }
        });
        RoundButton saveButton = (RoundButton) this.findCachedView(FeedIds.createImageSave);
        // Wraps onImageSaveClicked as a one-argument function returning the unit value. e, f and h
        // report its name, owner class and signature.
        final class OnImageSaveClickedReference extends g_2 implements g.o.b.b_2 {

            @Override
            public Object a(Object argument) {
                View view = (View) argument;
                CreateImageActivity.onImageSaveClicked((CreateImageActivity) h, view);
                return j_2.a;
            }

            public OnImageSaveClickedReference(CreateImageActivity receiver) {
                super(1, receiver);
            }

            @Override
            public final String e() {
                return "onImageSaveClicked";
            }

            @Override
            public final g.q.c_2 f() {
                return m.a(CreateImageActivity.class);
            }

            @Override
            public final String h() {
                return "onImageSaveClicked(Landroid/view/View;)V";
            }
        }

        saveButton.setOnClickListener(new ActionClickListener(new OnImageSaveClickedReference(this)));
        // Attaching last means any callback from the presenter finds the layout, toolbar and
        // listeners already set up.
        this.getPresenter().attach(this);
    }

    @Override
    public void onDestroy() {
        // Detached before super.onDestroy so the presenter stops calling into a finishing
        // activity.
        this.getPresenter().detach();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean allPermissionGranted = false;

        // 125 matches the request in onImageSaveClicked. Both arrays must be non-empty and the
        // same length so each permission has its own result.
        if (requestCode == 125 &&
                permissions.length != 0 &&
                grantResults.length != 0 &&
                permissions.length == grantResults.length) {
            int permissionIndex = -1;
            for (int i = 0; i < permissions.length; i++) {
                if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(permissions[i])) {
                    permissionIndex = i;
                    break;
                }
            }
            // 0 is PackageManager.PERMISSION_GRANTED. Example: permissions
            // {WRITE_EXTERNAL_STORAGE}, results {0} starts the save; results {-1} only logs.
            if (grantResults[permissionIndex] == 0) {
                allPermissionGranted = true;
            } else {
                allPermissionGranted = false;
            }
        }

        if (allPermissionGranted) {
            PreviewPresenter presenter = this.getPresenter();
            // The share flag is read when the grant arrives, not when save was first pressed.
            boolean shareImage = ((AppCompatCheckBox) this.findCachedView(FeedIds.createImageShareCheckbox)).isChecked();
            // Run the save job in the presenter's coroutine scope
            d.d.a.b.a0.d_2.a(presenter, null, null, new SaveImageCoroutine(presenter, shareImage, null), 3, null);
        } else {
            // Goes through the broadcast tree, so every planted tree gets this debug line.
            Logger.broadcastTree.d("Permission not granted", new Object[0]);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * With the permission already granted it saves at once. Otherwise it requests it, and the save
     * resumes in onRequestPermissionsResult.
     */
    public static final void onImageSaveClicked(CreateImageActivity activity, View view) {
        if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            PreviewPresenter presenter = activity.getPresenter();
            boolean shareImage = ((AppCompatCheckBox) activity.findCachedView(FeedIds.createImageShareCheckbox)).isChecked();
            // Run the save job in the presenter's coroutine scope
            d.d.a.b.a0.d_2.a(presenter, null, null, new SaveImageCoroutine(presenter, shareImage, null), 3, null);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 125);
        }

    }

    static {
        // Builds property metadata for the presenter delegate; getPresenter reads PROPERTIES[0].
        f_2[] properties = new f_2[1];
        k_2 presenterProperty = new k_2(m.a(CreateImageActivity.class), "presenter", "getPresenter()Lst235/com/github/slices/presentation/createimage/CreateImagePresenter;");
        m.a(presenterProperty);
        properties[0] = presenterProperty;
        PROPERTIES = properties;
    }

    public static final f_2[] PROPERTIES;
}

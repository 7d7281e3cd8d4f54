package app.presentation.settings;

import android.view.View;

/**
 * One listener per item. It forwards that item to the adapter's click callback.
 */
public final class ShareClickListener implements View.OnClickListener {

    public final SettingsItemDelegate adapter;
    public final SettingsItemDelegate.SettingsItem payload;

    @Override
    public final void onClick(View v) {
        this.adapter.onItemClick.a(this.payload);
    }

    public ShareClickListener(SettingsItemDelegate adapter, SettingsItemDelegate.SettingsItem payload) {
        this.adapter = adapter;
        this.payload = payload;
    }
}

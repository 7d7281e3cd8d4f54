/*
 * Click listener that hands its fixed model to the delegate's onItemClick callback on every click.
 * The model is set when the listener is built and is not looked up at click time.
 */
package app.presentation.settings;

import android.view.View;

public final class ShareClickListener implements View.OnClickListener {

    public final SettingsItemDelegate adapter;
    public final SettingsItemDelegate.Model payload;

    @Override
    public final void onClick(View v) {
        this.adapter.onItemClick.invoke(this.payload);
    }

    public ShareClickListener(SettingsItemDelegate adapter, SettingsItemDelegate.Model payload) {
        this.adapter = adapter;
        this.payload = payload;
    }
}

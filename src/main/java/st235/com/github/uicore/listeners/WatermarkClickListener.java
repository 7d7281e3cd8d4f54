/*
 * On each click, flips the watermark button's pressed flag and then updates its look from it: the
 * stored background and the icon tint go on when pressed and come off when released. The outside
 * listener runs only after that.
 */
package st235.com.github.uicore.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import st235.com.github.uicore.R;
import st235.com.github.uicore.components.WatermarkButton;

/**
 * Toggles the button's pressed look, the stored background and icon tint, and then hands the click
 * to the listener set from outside.
 */
public final class WatermarkClickListener implements View.OnClickListener {

    public final WatermarkButton button;

    public WatermarkClickListener(WatermarkButton button) {
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        button.pressed = !button.pressed;
        // Resource 0 removes the background, so a released button shows none.
        button.setBackgroundResource(button.pressed ? button.backgroundRes : 0);
        // The button must contain an AppCompatImageView with this id.
        AppCompatImageView icon = (AppCompatImageView) button.findCachedViewById(R.id.watermarkButtonIcon);
        if (button.pressed) {
            icon.setColorFilter(button.iconTint);
        } else {
            icon.clearColorFilter();
        }
        // The outside listener runs after the look has changed, so it reads the new pressed state;
        // with no listener set, the click only toggles the look.
        if (button.clickListener != null) {
            button.clickListener.onClick(view);
        }
    }
}

/*
 * A button that takes the accent colour as its fill and the on-accent colour as both its ripple
 * and its text colour, and rebuilds its rounded background whenever either colour is set.
 */
package st235.com.github.uicore.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import st235.com.github.uicore.R;
import st235.com.github.uicore.utils.BackgroundUtils;

/**
 * A pill-shaped button: the accent fill with on-accent text until other colours are set.
 */
public final class RoundButton extends AppCompatButton {

    /**
     * Every background rebuild uses this same radius, so a colour change keeps the shape.
     */
    public static final float ROUND_RADIUS = 1000F;

    public int bgColor;
    public int rippleColor;

    /**
     * The only constructor is the two-argument one that layout inflation calls.
     */
    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgColor = ContextCompat.getColor(context, R.color.colorAccent);
        rippleColor = ContextCompat.getColor(context, R.color.colorOnAccent);
        // The text colour is set only here; setRippleColor changes the background later but not
        // the text.
        setTextColor(rippleColor);
        setAllCaps(false);
        applyBackground();
    }

    public final void setBgColor(int bgColor) {
        // The background depends on both colours, so it is rebuilt from both fields on either
        // change.
        this.bgColor = bgColor;
        applyBackground();
    }

    public final void setRippleColor(int rippleColor) {
        this.rippleColor = rippleColor;
        applyBackground();
    }

    private void applyBackground() {
        BackgroundUtils.setRippleBackground(this, bgColor, rippleColor, ROUND_RADIUS);
    }
}

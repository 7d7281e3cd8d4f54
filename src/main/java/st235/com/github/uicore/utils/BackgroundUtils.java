/*
 * Gives a view a rounded background of one colour that shows a ripple on touch, and keeps that
 * ripple inside the same rounded shape.
 */
package st235.com.github.uicore.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

/**
 * Backgrounds shared by the uicore components.
 */
public final class BackgroundUtils {

    private BackgroundUtils() {
    }

    /**
     * A rounded fill of bgColor that ripples in rippleColor when touched.
     */
    public static void setRippleBackground(View view, int bgColor, int rippleColor, float roundRadius) {
        GradientDrawable content = new GradientDrawable();
        content.setColor(bgColor);
        content.setCornerRadius(roundRadius);
        // The mask's colour only marks where the ripple may draw, and its corner radius matches
        // the fill's so the ripple does not spill past the rounded corners.
        GradientDrawable mask = new GradientDrawable();
        mask.setColor(Color.WHITE);
        mask.setCornerRadius(roundRadius);
        view.setBackground(new RippleDrawable(ColorStateList.valueOf(rippleColor), content, mask));
    }
}

/*
 * Chip is a clickable horizontal row, inflated from content_chip, that holds a text view and an
 * icon view and is styled from the Chip XML attributes. Background color, ripple color and corner
 * radius live in fields, and each of their setters calls applyBackground, so every change redraws
 * using all three current values. Text and icon calls reach the children through
 * findCachedViewById, which keeps each looked-up child in viewCache.
 */
package st235.com.github.uicore.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;

import d.d.a.b.a0.d_2;

import java.util.HashMap;

import st235.com.github.uicore.R;
import st235.com.github.uicore.utils.BackgroundUtils;

public final class Chip extends LinearLayout {

    /**
     * bgColor, rippleColor and bgRoundRadius are the three inputs of applyBackground; assigning
     * these public fields directly does not redraw, only the setters do.
     */
    public int bgColor;
    public int rippleColor;
    public float bgRoundRadius;
    /**
     * Created lazily on first lookup; maps a view id to the child found for it.
     */
    public HashMap<Integer, View> viewCache;

    public Chip(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        setClickable(true);
        setFocusable(true);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        final int padding = d_2.e(8);
        setPadding(padding, padding, padding, padding);

        inflate(context, R.layout.content_chip, this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Chip);

        // Each setter calls applyBackground, so the background is built three times here, and only
        // the call from setBgRoundRadius sees all three attribute values.
        setBgColor(typedArray.getColor(R.styleable.Chip_chip_backgroundColor, Color.TRANSPARENT));
        setRippleColor(typedArray.getColor(R.styleable.Chip_chip_rippleColor, Color.TRANSPARENT));

        setBgRoundRadius(typedArray.getDimension(R.styleable.Chip_chip_backgroundRoundRadius, 0));

        // With no chip_textColor attribute the text color is Color.TRANSPARENT.
        setTextColor(typedArray.getColor(R.styleable.Chip_chip_textColor, Color.TRANSPARENT));
        setText(typedArray.getString(R.styleable.Chip_chip_text));
        // The attribute is read as a pixel dimension and setTextSize uses COMPLEX_UNIT_PX, so the
        // value is not scaled a second time.
        setTextSize(typedArray.getDimension(R.styleable.Chip_chip_textSize, d_2.a(14f)));

        // getResourceId returns 0 when the attribute is absent, so a positive id means an icon was
        // given.
        final int iconResId = typedArray.getResourceId(R.styleable.Chip_chip_icon, 0);
        if (iconResId > 0) {
            setIconRes(iconResId);
        }

        // Runs whether or not an icon was set, passing the same iconResId > 0 result as the test
        // above.
        d_2.a(findCachedViewById(R.id.chipIconView), iconResId > 0);

        // Must come after the last read from typedArray, because a recycled TypedArray cannot be
        // read again.
        typedArray.recycle();
    }

    // Looks up a child view by id once and keeps it for later calls.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // An id not found in the layout stores null, so the same id triggers findViewById again on
        // every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final void applyBackground() {
        BackgroundUtils.setRippleBackground(this, bgColor, rippleColor, bgRoundRadius);
    }

    public final int getBgColor() {
        return bgColor;
    }

    public final float getBgRoundRadius() {
        return bgRoundRadius;
    }

    public final int getRippleColor() {
        return rippleColor;
    }

    @NotNull
    public final CharSequence getText() {
        // The casts rely on content_chip holding an AppCompatTextView with this id; another view
        // type throws ClassCastException.
        return ((AppCompatTextView) findCachedViewById(R.id.chipTextView)).getText();
    }

    @ColorInt
    public final int getTextColor() {
        // getDefaultColor gives the color for the default state, which after setTextColor(int) is
        // exactly the value set.
        return ((AppCompatTextView) findCachedViewById(R.id.chipTextView)).getTextColors().getDefaultColor();
    }

    public final float getTextSize() {
        // Returns pixels, the same unit setTextSize takes, so passing this value back keeps the
        // size unchanged.
        return ((AppCompatTextView) findCachedViewById(R.id.chipTextView)).getTextSize();
    }

    public final void setBackgroundColorRes(@ColorRes int colorRes) {
        final int colorInt = ContextCompat.getColor(getContext(), colorRes);

        setBgColor(colorInt);
    }

    public final void setBgColor(int bgColor) {
        this.bgColor = bgColor;

        applyBackground();
    }

    public final void setBgRoundRadius(float bgRoundRadius) {
        this.bgRoundRadius = bgRoundRadius;

        applyBackground();
    }

    public final void setIconRes(@DrawableRes int iconRes) {
        // Uses the helper's default visibility argument.
        d_2.a(findCachedViewById(R.id.chipIconView), false, 1);
        ((AppCompatImageView) findCachedViewById(R.id.chipIconView)).setImageResource(iconRes);
    }

    /**
     * Takes a color resource, not a color int, and resolves it through the context before applying
     * it as a color filter on the icon.
     */
    public final void setIconTint(@ColorRes int colorRes) {
        final int colorInt = ContextCompat.getColor(getContext(), colorRes);
        ((AppCompatImageView) findCachedViewById(R.id.chipIconView)).setColorFilter(colorInt);
    }

    public final void setRippleColor(int rippleColor) {
        this.rippleColor = rippleColor;

        applyBackground();
    }

    public final void setRippleColorRes(@ColorRes int colorRes) {
        final int colorInt = ContextCompat.getColor(getContext(), colorRes);

        setRippleColor(colorInt);
    }

    public final void setText(@Nullable CharSequence text) {
        ((AppCompatTextView) findCachedViewById(R.id.chipTextView)).setText(text);
    }

    public final void setTextColor(@ColorInt int textColor) {
        ((AppCompatTextView) findCachedViewById(R.id.chipTextView)).setTextColor(textColor);
    }

    public final void setTextColorRes(@ColorRes int colorRes) {
        final int colorInt = ContextCompat.getColor(getContext(), colorRes);

        setTextColor(colorInt);
    }

    public final void setTextRes(@StringRes int textRes) {
        setText(getContext().getText(textRes));
    }

    public final void setTextSize(float textSize) {
        ((AppCompatTextView) findCachedViewById(R.id.chipTextView)).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
}

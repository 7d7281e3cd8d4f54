/*
 * WatermarkButton is a clickable horizontal row, inflated from content_watermark_button, whose
 * text, text color and icon come from XML attributes, while a background resource and an icon tint
 * are kept in final fields. Its own click handler is a WatermarkClickListener built with this
 * button. setOnClickListener is overridden to only store the caller's listener in clickListener,
 * so outside code cannot replace that handler.
 */
package st235.com.github.uicore.components;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.HashMap;

import st235.com.github.uicore.R;
import st235.com.github.uicore.listeners.WatermarkClickListener;

public final class WatermarkButton extends LinearLayout {

    public final int backgroundRes;

    public final int iconTint;

    /**
     * This field is only written by the overridden setOnClickListener, never installed on the view
     * itself.
     */
    public View.OnClickListener clickListener;

    public boolean pressed;

    public HashMap<Integer, View> viewCache;

    public WatermarkButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        LayoutInflater.from(context).inflate(R.layout.content_watermark_button, this, true);

        setOrientation(HORIZONTAL);

        // A LayoutTransition animates changes when children are added, removed or change
        // visibility.
        setLayoutTransition(new LayoutTransition());

        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.WatermarkButton);

        ((TextView) findCachedViewById(R.id.watermarkButtonText)).setText(typedArray.getString(R.styleable.WatermarkButton_wb_text));
        ((TextView) findCachedViewById(R.id.watermarkButtonText)).setTextColor(typedArray.getColor(R.styleable.WatermarkButton_wb_textColor, Color.BLACK));
        ((AppCompatImageView) findCachedViewById(R.id.watermarkButtonIcon)).setImageResource(typedArray.getResourceId(R.styleable.WatermarkButton_wb_icon, 0));

        // Defaults to 0 when the attribute is absent; backgroundRes and iconTint are only stored
        // here, not applied.
        backgroundRes = typedArray.getResourceId(R.styleable.WatermarkButton_wb_background, 0);
        iconTint = typedArray.getColor(R.styleable.WatermarkButton_wb_iconTint, Color.WHITE);

        typedArray.recycle();

        setClickable(true);
        setFocusable(true);

        // Calls super because the overridden setOnClickListener only stores the listener and would
        // not install this one.
        super.setOnClickListener(new WatermarkClickListener(this));
    }

    // Looks up a child view by id once and keeps it for later calls.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A missing id stores null, so that id is looked up again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }
}

package st235.com.github.uicore.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import org.jetbrains.annotations.NotNull;

import st235.com.github.uicore.R;

public final class ImageToolbar
        extends Toolbar {

    public ImageView iconView;

    /**
     * setUp runs in the constructor, after Toolbar's own constructor, which sets a title given in
     * the layout while iconView is still null.
     */
    public ImageToolbar(@NotNull Context context,
                        @NotNull AttributeSet attributeSet) {
        super(context, attributeSet);

        setUp(attributeSet);
    }

    @Override
    public void setTitle(CharSequence title) {
        // A title set while the icon is visible is dropped, not saved for when the icon is hidden.
        // A title set before the icon exists is kept.
        if (iconView == null || iconView.getVisibility() != VISIBLE) {
            super.setTitle(title);
        }

    }

    public final void setUp(@NotNull AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ImageToolbar);

        final int iconRes = typedArray.getResourceId(R.styleable.ImageToolbar_it_icon, -1);

        ImageView imageView = new AppCompatImageView(getContext(), null);
        imageView.setImageResource(iconRes);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        iconView = imageView;

        // The icon fills the toolbar's height and is centered, with its width from the image.
        Toolbar.LayoutParams lp  = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        addView(iconView, lp);

        typedArray.recycle();
    }

}

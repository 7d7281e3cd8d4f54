/*
 * Compound section header that inflates its own layout, binds a title, a description and a
 * view-all button, and fills the two texts from the fhl_title and fhl_description XML attributes.
 * Callers can later change either text or attach a listener to the view-all button.
 */
package st235.com.github.slices.presentation.feed.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import st235.com.github.slices.R;
import st235.com.github.uicore.components.RoundButton;

public final class CommonFeedHeaderLayout extends ConstraintLayout {
    public final TextView titleView;
    public final TextView descriptionView;
    public final RoundButton viewAllButton;


    public CommonFeedHeaderLayout(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute, so no theme default style is applied.
        super(context, attrs, 0);

        // Inflating with this as root attaches the children here, which the findViewById calls
        // below depend on, so they must come after it.
        inflate(context, R.layout.content_feed_section_header, this);

        View titleView = findViewById(R.id.feedSectionHeader);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "findViewById(R.id.feedSectionHeader)");
        this.titleView = (TextView) titleView;

        View descriptionView = findViewById(R.id.feedSectionDescription);
        Intrinsics.checkExpressionValueIsNotNull(descriptionView, "findViewById(R.id.feedSectionDescription)");
        this.descriptionView = (TextView) descriptionView;

        View viewAllButton = findViewById(R.id.feedSectionViewAll);
        Intrinsics.checkExpressionValueIsNotNull(viewAllButton, "findViewById(R.id.feedSectionViewAll)");
        this.viewAllButton = (RoundButton) viewAllButton;

        // Read after the views are bound because the setters write into them; a missing attribute
        // gives null, which setText shows as empty text.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CommonFeedHeaderLayout);

        setTitleText(attributes.getString(R.styleable.CommonFeedHeaderLayout_fhl_title));
        setDescriptionText(attributes.getString(R.styleable.CommonFeedHeaderLayout_fhl_description));
        // The TypedArray must not be used after recycle.
        attributes.recycle();
    }

    public final void setDescriptionText(CharSequence text) {
        descriptionView.setText(text);
    }

    public final void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    public final void setOnAllClickListener(View.OnClickListener onAllClickListener) {
        // A null listener throws here instead of silently clearing the click handler.
        Intrinsics.checkParameterIsNotNull(onAllClickListener, "onClickListener");
        viewAllButton.setOnClickListener(onAllClickListener);
    }
}

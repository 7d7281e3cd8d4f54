/*
 * ProblemsLayout is a vertical, centered panel, inflated from content_internet_issues, that
 * switches between a progress bar and a message made of an icon, an explanation and a retry
 * button. The constructor reads an accent and an on-accent color and applies them to the panel,
 * progress bar, text and button. A State enum's applyTo makes the d_2 call for each child, and
 * showState fills in the icon and texts before applying a state. From Lollipop on, the panel is
 * clipped to a rounded outline built from a rect kept up to date by onSizeChanged.
 */
package st235.com.github.uicore.components;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;

import org.jetbrains.annotations.NotNull;

import d.d.a.b.a0.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st235.com.github.uicore.R;

@SuppressWarnings("WeakerAccess")
public final class ProblemsLayout extends LinearLayout {

    /**
     * Starts at LOADING and is replaced by showState and applyState; the retry listener reads it
     * when the button is clicked.
     */
    public State state = State.LOADING;

    @NonNull
    public final RoundButton retryButton;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView explanation;

    @NonNull
    public final ProgressBar progressBar;

    public float bgRoundRadius;

    /**
     * One Rect is reused: onSizeChanged writes it and RoundOutlineProvider reads it, so no Rect is
     * allocated per outline request.
     */
    public final Rect outlineRect = new Rect();

    public ProblemsLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        LayoutInflater.from(context).inflate(R.layout.content_internet_issues, this, true);

        View componentLoading = findViewById(R.id.loading);
        this.progressBar = (ProgressBar) componentLoading;

        View componentIcon = findViewById(R.id.icon);
        this.icon = (AppCompatImageView) componentIcon;

        View componentExplanation = findViewById(R.id.explanation);
        this.explanation = (AppCompatTextView) componentExplanation;

        View componentRetryButton = findViewById(R.id.retry);
        this.retryButton = (RoundButton) componentRetryButton;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProblemsLayout);

        int accentColor = typedArray.getColor(R.styleable.ProblemsLayout_pl_accentColor, Color.TRANSPARENT);
        int onAccentColor = typedArray.getColor(R.styleable.ProblemsLayout_pl_onAccentColor, Color.WHITE);

        // The radius is only stored at this point; the outline provider set up at the end of the
        // constructor reads it later through getBgRoundRadius.
        setBgRoundRadius(typedArray.getDimension(R.styleable.ProblemsLayout_pl_roundRadius, 0));
        // ViewCompat.setElevation does nothing below Lollipop, so this attribute has no effect on
        // older devices.
        setElevationCompat(typedArray.getDimension(R.styleable.ProblemsLayout_pl_elevation, 0));

        typedArray.recycle();

        setBackgroundColor(accentColor);

        setGravity(Gravity.CENTER);

        // Tint lists are not available below Lollipop, so the drawable is mutated first, which
        // keeps the color filter off any other progress bar sharing the same drawable state.
        if (VERSION.SDK_INT < VERSION_CODES.LOLLIPOP) {
            Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable().mutate();
            indeterminateDrawable.setColorFilter(onAccentColor, PorterDuff.Mode.SRC_IN);

            progressBar.setProgressDrawable(indeterminateDrawable);
        } else {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(onAccentColor));
        }

        explanation.setTextColor(onAccentColor);

        retryButton.setTextColor(onAccentColor);
        retryButton.setBgColor(accentColor);
        retryButton.setRippleColor(onAccentColor);

        setOrientation(VERTICAL);

        // state already holds LOADING, but applyTo still has to run once to set up the children.
        applyState(State.LOADING);

        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            setOutlineProvider(new RoundOutlineProvider());
            setClipToOutline(true);
        }
    }

    public final void showState(@NotNull State state,
                                int iconRes,
                                @StringRes int explanationTextRes,
                                @StringRes Integer buttonTextRes) {
        this.icon.setImageResource(iconRes);
        this.explanation.setText(explanationTextRes);

        // A null buttonTextRes leaves the button's previous text in place.
        if (buttonTextRes != null) {
            this.retryButton.setText(buttonTextRes.intValue());
        }

        this.state = state;
        state.applyTo(this);

        // This runs after applyTo, so its result wins for the retry button; for example,
        // showState(CONTENT, icon, text) first passes true for the button inside applyTo, then
        // false here.
        d_2.a(retryButton, buttonTextRes != null);
    }

    public final void showState(State state, int iconRes, @StringRes int explanationTextRes) {
        showState(state, iconRes, explanationTextRes, null);
    }

    /**
     * Replaces any earlier click listener on the retry button.
     */
    public final void setOnRetryListener(Function1<? super State, Unit> onRetryListener) {
        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                // state is read at click time, so the listener gets the latest state, not the one
                // current when the listener was set.
                onRetryListener.invoke(state);
            }
        });
    }

    public final void applyState(State state) {
        this.state = state;
        state.applyTo(this);

    }

    public final float getBgRoundRadius() {
        return bgRoundRadius;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        outlineRect.set(0, 0, w, h);
    }

    public final void setBgRoundRadius(float bgRoundRadius) {
        this.bgRoundRadius = bgRoundRadius;

        // Below Lollipop there is no outline to invalidate, so the radius is only stored.
        if (VERSION.SDK_INT < VERSION_CODES.LOLLIPOP) {
            return;
        }

        invalidateOutline();
    }

    public final void setElevationCompat(float elevation) {
        ViewCompat.setElevation(this, elevation);
    }

    public enum State {
        LOADING() {
            @Override
            public void applyTo(ProblemsLayout layout) {
                d_2.a(layout.explanation, false);
                d_2.a(layout.icon, false);
                d_2.a(layout.retryButton, false);

                d_2.a(layout.progressBar, true);
            }
        },
        CONTENT() {
            @Override
            public void applyTo(ProblemsLayout layout) {
                d_2.a(layout.explanation, true);
                d_2.a(layout.icon, true);
                d_2.a(layout.retryButton, true);

                d_2.a(layout.progressBar, false);
            }
        };

        public abstract void applyTo(ProblemsLayout layout);
    }

    @TargetApi(VERSION_CODES.LOLLIPOP)
    public final class RoundOutlineProvider extends ViewOutlineProvider {

        @Override
        public void getOutline(View view, Outline outline) {
            // When an outline is given, its rounded rect uses the outer layout's outlineRect and
            // size.
            if (outline != null) {
                // The radius is clamped to between 0 and half the shorter side; for example, a 200
                // by 80 panel with radius 60 gets min(80, 200) / 2 = 40, and a negative radius
                // becomes 0.
                outline.setRoundRect(outlineRect, MathUtils.clamp(getBgRoundRadius(), 0,
                        Math.min(getHeight(), getWidth()) / 2.0F));
            }
        }
    }
}

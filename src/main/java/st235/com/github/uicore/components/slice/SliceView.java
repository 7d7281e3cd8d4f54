/*
 * Shows two bitmaps through a crop tool picked by the current orientation, and passes touches and
 * size changes to that tool. The constructor builds a map from direction to tool, and getSlice
 * picks the entry for orientation. onDraw, onTouchEvent and the bitmap setters all act on that one
 * tool. Each gesture keeps its state in the tool's isActive and isLocked flags, which are set on
 * down and cleared on up or cancel.
 */
package st235.com.github.uicore.components.slice;

import app.crop.gesture.CropTool;
import app.crop.gesture.HorizontalCropTool;
import app.crop.gesture.VerticalCropTool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SliceView extends View {

    public enum Direction {
        HORIZONTAL,
        VERTICAL,
        LTRBDIAGONAL,
        RTLBDIAGONAL
    }

    public boolean hasLeftBitmap;
    public boolean hasRightBitmap;

    /**
     * Holds entries only for HORIZONTAL and VERTICAL; the diagonal directions have none.
     */
    public final Map<Direction, CropTool> slices;

    public Direction orientation;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        CropTool slice = getSlice(this, null, 1);
        // Drawing waits until both the source and overlay bitmaps are set on the current tool.
        if (canvas != null && slice.sourceBitmap != null && slice.overlayBitmap != null) {
            slice.draw(canvas, true);
        }
    }

    public SliceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        // HORIZONTAL is paired with VerticalCropTool and VERTICAL with HorizontalCropTool.
        Pair[] pairs = new Pair[]{
                new Pair(Direction.HORIZONTAL, new VerticalCropTool(this)),
                new Pair(Direction.VERTICAL, new HorizontalCropTool(this))
        };

        Map map = new LinkedHashMap(3);
        for (int i = 0; i < 2; ++i) {
            Pair pair = pairs[i];
            map.put(pair.getFirst(), pair.getSecond());
        }

        this.slices = (Map<Direction, CropTool>) map;
        this.orientation = Direction.VERTICAL;
    }

    // Looks up the slice for the current orientation when bit 0 of the flags is set.
    public static CropTool getSlice(SliceView v, Direction operator, int _flag) {
        Direction key = (_flag & 1) != 0 ? v.orientation : null;

        // MapsKt.getValue throws NoSuchElementException when the key has no entry, as for a null
        // key or a diagonal orientation.
        CropTool result = MapsKt.getValue(v.slices, key);
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return super.onTouchEvent(event);
        }

        CropTool slice = getSlice(this, null, 1);

        boolean handled = true;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                slice.isActive = slice.isTouchInside(event);
                // A touch outside the resize area that the tool still consumes locks it for
                // moving, so the two flags never both start true.
                slice.isLocked = slice.consumesTouch(event) && !slice.isActive;
                handled = slice.isActive || slice.isLocked;
                break;

            case MotionEvent.ACTION_MOVE:
                if (slice.isActive) {
                    slice.onResize(event);
                } else if (slice.isLocked) {
                    slice.onMove(event);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                slice.isActive = false;
                slice.isLocked = false;
                slice.reset();
                break;

            default:
                handled = false;
                break;
        }
        // While a gesture is handled, the parent is told not to intercept it, so a scrolling
        // container does not take over the drag.
        this.getParent().requestDisallowInterceptTouchEvent(handled);
        return handled;
    }

    public final void setLeftBitmap(Bitmap bitmap) {
        this.hasLeftBitmap = true;
        // Only the tool for the current orientation receives the bitmap.
        getSlice(this, null, 1).setSourceBitmap(bitmap);
    }

    public final void setRightBitmap(Bitmap bitmap) {
        this.hasRightBitmap = true;
        getSlice(this, null, 1).setOverlayBitmap(bitmap);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        // Every tool is resized, not just the current one, so a later orientation change finds the
        // right dimensions.
        for (Map.Entry<Direction, CropTool> entry : this.slices.entrySet()) {
            CropTool slice = entry.getValue();
            slice.setSize((float)w, (float)h);
        }

    }
}

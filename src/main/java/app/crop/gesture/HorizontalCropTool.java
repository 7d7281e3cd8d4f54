/*
 * Splits the area at a vertical line, with the source bitmap filling the left and the overlay
 * filling the right; ratio gives the line's position as a share of the width. onResize moves the
 * line and resets each side's limitRect, and onMove pans whichever side the previous touch was on.
 * The limits keep each pan covering its own part.
 */
package app.crop.gesture;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.math.MathUtils;

import g.o.c.h_2;

public final class HorizontalCropTool extends CropTool {

  /**
   * Kept between 0.1 and 0.9 by onResize; 0.5 puts the line in the middle.
   */
  public float ratio = 0.5f;

  public HorizontalCropTool(View view) {
    super(view);
  }

  @Override
  public CropTool copyForSize(int width, int height) {
    // The null view stops the copy from redrawing; setSize must come before copyFrom so the new
    // shaders are fitted to the new bounds.
    final CropTool tool = new HorizontalCropTool(null);
    tool.setSize(width, height);
    ((HorizontalCropTool)tool).ratio = ratio;
    tool.copyFrom(this);
    tool.initMatrices(width, height, this);

    return tool;
  }

  @Override
  public boolean consumesTouch(final MotionEvent event) {
    // Claims every event, whatever its position.
    return true;
  }

  // True when the touch is within touchRadius of the split handle.
  @Override
  public boolean isTouchInside(final MotionEvent event) {
    // With width 1080 and ratio 0.5, the handle centre is at x 540 on the vertical middle; the
    // test measures distance along both axes.
    return Math.sqrt((float) Math.pow(event.getX() - getSplitPosition(), 2) + (float) Math.pow(event.getY() - bounds.centerY(), 2))
      <= touchRadius;
  }

  @Override
  public void onResize(final MotionEvent event) {
    // For example, x 50 on width 1080 gives 0.046, which is clamped to 0.1, so the line sits at
    // 108.
    ratio = MathUtils.clamp(event.getX() / bounds.width(), 0.1f, 0.9f);
    // The new limits take effect on the next translate; the current shader matrices are not
    // re-clamped here.
    sourceMatrix.limitRect.set(0, 0, getSplitPosition(), bounds.height());
    overlayMatrix.limitRect.set(getSplitPosition(), 0, bounds.width(), bounds.height());
    invalidate();
  }

  public final float getSplitPosition() {
    return ratio * bounds.width();
  }

  @Override
  public void onMove(final MotionEvent event) {
    final Float tmpDownX = downX;
    final Float tmpDownY = downY;

    // After reset, this event only becomes the reference point and nothing moves.
    if (tmpDownX == null || tmpDownY == null) {
      downX = event.getX();
      downY = event.getY();
      return;
    }

    // This is the delta since the previous event, not since the gesture began, because the
    // reference is moved on right after.
    final float tX = event.getX() - tmpDownX;
    final float tY = event.getY() - tmpDownY;

    downX = event.getX();
    downY = event.getY();

    // The previous x picks the side, and a value at or left of the line means the source; with the
    // line at 540, a previous x of 300 pans the source.
    final boolean movingLeft = tmpDownX <= getSplitPosition();
    if (movingLeft) {
      if (sourceShader != null) {
        sourceShader.setLocalMatrix(sourceMatrix.translate(tX, tY));
      }
    } else {
      if (overlayShader != null) {
        overlayShader.setLocalMatrix(overlayMatrix.translate(tX, tY));
      }
    }
    invalidate();
  }

  @Override
  public void reset() {
    downX = null;
    downY = null;
  }

  @Override
  public void draw(Canvas canvas, final boolean highlight) {
    if (canvas == null) {
      h_2.a("canvas");
      throw null;
    }

    // Each part is a plain rect filled by its shader, so the bitmaps are cut at the line rather
    // than scaled into it.
    canvas.drawRect(0, 0, getSplitPosition(), bounds.height(), sourcePaint);
    canvas.drawRect(getSplitPosition(), 0, bounds.width(), bounds.height(), overlayPaint);
    if (highlight) {
      // The line spans the full canvas height, and the handle circle sits on the vertical centre.
      canvas.drawLine(getSplitPosition(), 0, getSplitPosition(), canvas.getHeight(), strokePaint);
      canvas.drawCircle(getSplitPosition(), bounds.centerY(), handleRadius, strokePaint);
    }
  }

  @Override
  public void setSize(final float width, float height) {
    super.setSize(width, height);
    // The limits must be set before translate(0, 0) below, which clamps the freshly fitted zero
    // pan into them.
    sourceMatrix.limitRect.set(0, 0, getSplitPosition(), bounds.height());
    overlayMatrix.limitRect.set(getSplitPosition(), 0, bounds.width(), bounds.height());

    if (sourceShader != null) {
      sourceShader.setLocalMatrix(sourceMatrix.translate(0, 0));
    }
    if (overlayShader != null) {
      overlayShader.setLocalMatrix(overlayMatrix.translate(0, 0));
    }
  }
}

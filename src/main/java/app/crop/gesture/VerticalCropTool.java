/*
 * Splits the area at a horizontal line, with the source bitmap above and the overlay below; ratio
 * gives the line's position as a share of the height. onResize moves the line and resets the
 * limits that each pan is clamped to, and onMove pans the part the previous touch was in. Unlike
 * the horizontal tool, setSize resets the ratio to the middle and does not re-clamp the shaders.
 */
package app.crop.gesture;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.math.MathUtils;

import g.o.c.h_2;

public final class VerticalCropTool extends CropTool {

  /**
   * Kept between 0.1 and 0.9 by onResize and reset to 0.5 by setSize.
   */
  public float ratio = 0.5f;

  public VerticalCropTool(View view) {
    super(view);
  }

  @Override
  public CropTool copyForSize(int width, int height) {
    // setSize resets ratio, so the ratio is copied only after it; setSize also fixes the bounds
    // before copyFrom fits the new shaders.
    final CropTool tool = new VerticalCropTool(null);
    tool.setSize(width, height);
    ((VerticalCropTool)tool).ratio = ratio;
    tool.copyFrom(this);
    tool.initMatrices(width, height, this);

    return tool;
  }

  @Override
  public boolean consumesTouch(MotionEvent event) {
    return true;
  }

  // True when the touch is within touchRadius of the split handle.
  @Override
  public boolean isTouchInside(final MotionEvent event) {
    // The handle centre is at the horizontal middle and at ratio times height, which is (540, 960)
    // for 1080 by 1920 at 0.5.
    return Math.sqrt((float) Math.pow(event.getX() - bounds.centerX(), 2) + (float) Math.pow(event.getY() - getSplitPosition(), 2))
      <= touchRadius;
  }

  @Override
  public void onResize(final MotionEvent event) {
    // For example, y 1800 on height 1920 gives 0.9375, which is clamped to 0.9, so the line sits
    // at 1728.
    ratio = MathUtils.clamp(event.getY() / bounds.height(), 0.1f, 0.9f);
    // Used by the next translate; the current pans are not re-clamped here.
    sourceMatrix.limitRect.set(0, 0, bounds.width(), getSplitPosition());
    overlayMatrix.limitRect.set(0, getSplitPosition(), bounds.width(), bounds.height());
    invalidate();
  }

  public final float getSplitPosition() {
    return ratio * bounds.height();
  }

  @Override
  public void onMove(final MotionEvent event) {
    final Float tmpDownX = downX;
    final Float tmpDownY = downY;
    // With no reference point yet, the position is recorded and nothing moves.
    if (tmpDownX == null || tmpDownY == null) {
      downX = event.getX();
      downY = event.getY();
      return;
    }

    // The delta is measured from the previous event, since the reference moves on with each call.
    final float tX = event.getX() - tmpDownX;
    final float tY = event.getY() - tmpDownY;
    downX = event.getX();
    downY = event.getY();

    // The previous y picks the part: at or above the line pans the source, so a previous y of 400
    // with the line at 960 pans the source.
    final boolean isMovingUp = tmpDownY <= getSplitPosition();
    if (isMovingUp) {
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
  public void draw(final Canvas canvas, final boolean highlight) {
    if (canvas == null) {
      h_2.a("canvas");
      throw null;
    }

    // The source shader fills above the line and the overlay fills below, so each bitmap is cut at
    // the line.
    canvas.drawRect(0, 0, bounds.width(), getSplitPosition(), sourcePaint);
    canvas.drawRect(0, getSplitPosition(), bounds.width(), bounds.height(), overlayPaint);
    if (highlight) {
      // The divider spans the full width, and the handle circle sits on it at the horizontal
      // centre.
      canvas.drawLine(0, getSplitPosition(), bounds.width(), getSplitPosition(), strokePaint);
      canvas.drawCircle(bounds.centerX(), getSplitPosition(), handleRadius, strokePaint);
    }
  }

  @Override
  public void setSize(final float width, final float height) {
    super.setSize(width, height);
    // A dragged split is lost on resize, and the limits below are computed from the middle.
    ratio = 0.5f;
    sourceMatrix.limitRect.set(0, 0, bounds.width(), getSplitPosition());
    overlayMatrix.limitRect.set(0, getSplitPosition(), bounds.width(), bounds.height());
  }
}

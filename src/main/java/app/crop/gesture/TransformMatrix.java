/*
 * Holds the shader matrix for one bitmap as a uniform scale plus a pan. fitToRect sets the scale
 * and records the scaled content size in contentRect; translate then pans within limitRect, and
 * mapFrom copies another instance's pan into this instance's content size. matrixValues also works
 * as a cache: only translate and mapFrom fill it.
 */
package app.crop.gesture;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.core.math.MathUtils;

import g.o.c.h_2;

public final class TransformMatrix {
  /**
   * Passed by callers to BitmapShader.setLocalMatrix; every method returns or changes this same
   * object.
   */
  public final Matrix matrix = new Matrix();
  /**
   * Size of the scaled bitmap, with its origin at 0,0 whatever the pan.
   */
  public final RectF contentRect = new RectF();
  public final float[] matrixValues = new float[9];
  /**
   * Area the content must keep covering; it is set by the crop tools and is empty until then.
   */
  public final RectF limitRect = new RectF();

  // Scales the source so its shorter side matches the destination's shorter side.
  public final Matrix fitToRect(final Rect dstRect, final Rect srcRect) {
    // For a 1080 by 1920 destination and a 3000 by 4000 source, the scale is 1080 / 3000 = 0.36
    // and the content is 1080 by 1440.
    final float scale = (float) Math.min(dstRect.width(), dstRect.height()) / Math.min(srcRect.width(), srcRect.height());
    // setScale replaces the whole matrix, so any pan is reset to zero.
    matrix.setScale(scale, scale);
    contentRect.set(0, 0, srcRect.width() * scale, srcRect.height() * scale);
    return matrix;
  }

  // Moves the content, clamped so that it keeps covering limitRect.
  public final Matrix translate(final float dx, final float dy) {
    matrix.getValues(matrixValues);
    // The lower bound puts the content's right edge at the limit's right edge, and the upper bound
    // puts its left edge at the limit's left edge; for content 1440 wide and a limit from 540 to
    // 1080, x may range from -360 to 540.
    matrixValues[Matrix.MTRANS_X] = MathUtils.clamp(
      matrixValues[Matrix.MTRANS_X] + dx,
      -(contentRect.right - limitRect.right),
      limitRect.left
    );

    matrixValues[Matrix.MTRANS_Y] = MathUtils.clamp(
      matrixValues[Matrix.MTRANS_Y] + dy,
      -(contentRect.bottom - limitRect.bottom),
      limitRect.top
    );
    matrix.setValues(matrixValues);
    return matrix;
  }

  // Takes over the other translation, scaled to this content size.
  public final void mapFrom(final TransformMatrix matrixTransformer) {
    if (matrixTransformer == null) {
      h_2.a("matrixTransformer");
      throw null;
    }
    // These are the other instance's cached values from its last translate or mapFrom, not values
    // read from its matrix.
    final float tX = matrixTransformer.matrixValues[Matrix.MTRANS_X];
    final float tY = matrixTransformer.matrixValues[Matrix.MTRANS_Y];
    matrix.getValues(matrixValues);
    // For example, -200 with the other content 1440 wide and this content 720 wide gives -100.
    matrixValues[Matrix.MTRANS_X] = (tX * contentRect.width()) / matrixTransformer.contentRect.width();
    matrixValues[Matrix.MTRANS_Y] = (tY * contentRect.height()) / matrixTransformer.contentRect.height();
    matrix.setValues(matrixValues);
  }
}

/*
 * Splits the view into two parts, filling one with a source bitmap and the other with an overlay
 * bitmap, each through a BitmapShader whose local matrix comes from its own TransformMatrix. The
 * bitmap setters and setSize fit each shader to the bounds, which also resets any pan; subclasses
 * then set each matrix's limitRect and pan it with translate from onMove. copyFrom and
 * initMatrices together rebuild a tool at a new size and keep the pan in proportion to the
 * content. Changes end in invalidate on the host view, which does nothing when the view is null.
 */
package app.crop.gesture;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import g.o.c.h_2;

public abstract class CropTool {
  /**
   * Radius of the handle circle that subclasses draw on the divider; touchRadius is the hit
   * distance that their isTouchInside compares against.
   */
  public static final float handleRadius = d.d.a.b.a0.d_2.a(12f);
  public static final float touchRadius = d.d.a.b.a0.d_2.a(24f);

  /**
   * Only sets up the paints; no shader exists yet, so until a bitmap setter runs, sourcePaint and
   * overlayPaint fill their part with plain black.
   */
  public CropTool(final View view) {
    this.view = view;
    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    strokePaint.setColor(Color.WHITE);
    strokePaint.setStrokeWidth(d.d.a.b.a0.d_2.a(2f));

    sourcePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    sourcePaint.setStyle(Paint.Style.FILL);
    sourcePaint.setColor(Color.BLACK);
    sourcePaint.setDither(true);
    sourcePaint.setFilterBitmap(true);

    overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    overlayPaint.setStyle(Paint.Style.FILL);
    overlayPaint.setColor(Color.BLACK);
    overlayPaint.setDither(true);
    overlayPaint.setFilterBitmap(true);
    sourceMatrix = new TransformMatrix();
    overlayMatrix = new TransformMatrix();
    // These start at zero rather than null, so an onMove before any reset measures its delta from
    // (0, 0).
    downY = downX = 0f;
    bounds = new RectF();
  }

  /**
   * Subclasses return a copy with no view, sized width by height, keeping the bitmaps, the split
   * ratio and the pan in proportion.
   */
  public abstract CropTool copyForSize(int width, int height);

  public abstract boolean consumesTouch(MotionEvent event);

  public abstract boolean isTouchInside(MotionEvent event);

  public abstract void onResize(final MotionEvent event);

  public abstract void onMove(final MotionEvent event);

  public abstract void reset();

  public abstract void draw(final Canvas canvas, final boolean highlight);

  public final View view;
  public final RectF bounds;
  public final Paint sourcePaint;
  public final Paint overlayPaint;
  public final Paint strokePaint;
  public final TransformMatrix sourceMatrix;
  public final TransformMatrix overlayMatrix;
  /**
   * Null until the matching setter runs; setSize treats a null bitmap as 0 by 0 when fitting.
   */
  public Bitmap sourceBitmap;
  public BitmapShader sourceShader;
  public Bitmap overlayBitmap;
  public BitmapShader overlayShader;

  // Last touch position, used to compute drag deltas.
  public Float downX;
  /**
   * Both are null after reset, and the next onMove then only records its position without moving
   * anything.
   */
  public Float downY;

  public boolean isActive;
  public boolean isLocked;

  public final void invalidate() {
    // Copies made by copyForSize have a null view, so their changes redraw nothing.
    if (view != null) {
      view.invalidate();
    }
  }

  public void setSize(final float width, float height) {
    bounds.set(0, 0, width, height);

    // Refitting replaces the whole shader matrix with a pure scale, so any earlier pan is dropped
    // here.
    if (sourceShader != null) {
      sourceShader.setLocalMatrix(sourceMatrix.fitToRect(
        new Rect(0, 0, (int)bounds.width(), (int)bounds.height()),
        new Rect(0, 0, sourceBitmap != null ? sourceBitmap.getWidth() : 0, sourceBitmap != null ? sourceBitmap.getHeight() : 0)
      ));
    }

    if (overlayShader != null) {
      overlayShader.setLocalMatrix(overlayMatrix.fitToRect(
        new Rect(0, 0, (int)bounds.width(), (int)bounds.height()),
        new Rect(0, 0, overlayBitmap != null ? overlayBitmap.getWidth() : 0, overlayBitmap != null ? overlayBitmap.getHeight() : 0)
      ));
    }
  }

  public void setSourceBitmap(final Bitmap bitmap) {
    this.sourceBitmap = bitmap;
    // The bitmap must be non-null because its width is read below; fitting resets the pan. For
    // bounds of 1080 by 1920 and a 3000 by 4000 bitmap, the scale is 1080 / 3000 = 0.36.
    sourceShader = new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    sourceShader.setLocalMatrix(sourceMatrix.fitToRect(
      new Rect(0, 0, (int)bounds.width(), (int)bounds.height()),
      new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight())
    ));
    sourcePaint.setShader(sourceShader);
    invalidate();
  }

  public void setOverlayBitmap(final Bitmap bitmap) {
    this.overlayBitmap = bitmap;
    // Same steps as setSourceBitmap, applied to the overlay part.
    overlayShader = new BitmapShader(overlayBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    overlayShader.setLocalMatrix(overlayMatrix.fitToRect(
      new Rect(0, 0, (int)bounds.width(), (int)bounds.height()),
      new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight())
    ));
    overlayPaint.setShader(overlayShader);
    invalidate();
  }

  /**
   * Shares the other tool's bitmap references; bounds must already be set, because each setter
   * fits its new shader to them.
   */
  public final void copyFrom(final CropTool another) {
    if (another == null) {
      h_2.a("another");
      throw null;
    }

    // A missing bitmap in the other tool leaves this tool's own bitmap in place.
    if (another.sourceBitmap != null) {
      setSourceBitmap(another.sourceBitmap);
    }
    if (another.overlayBitmap != null) {
      setOverlayBitmap(another.overlayBitmap);
    }
  }

  /**
   * Fits each matrix to width by height using the old tool's bitmap sizes, then carries over the
   * old tool's pan, scaled by the ratio of content sizes.
   */
  public final void initMatrices(final int width, final int height, final CropTool old) {
    sourceMatrix.fitToRect(new Rect(0, 0, width, height),
      new Rect(0, 0, old.sourceBitmap != null ? old.sourceBitmap.getWidth() : 0, old.sourceBitmap != null ? old.sourceBitmap.getHeight() : 0));
    overlayMatrix.fitToRect(new Rect(0, 0, width, height),
      new Rect(0, 0, old.overlayBitmap != null ? old.overlayBitmap.getWidth() : 0, old.overlayBitmap != null ? old.overlayBitmap.getHeight() : 0));
    // Must follow fitToRect: fitting sets contentRect and clears the pan, and mapFrom needs the
    // new contentRect to scale the old pan, so -200 on content 1440 wide becomes -100 on content
    // 720 wide.
    sourceMatrix.mapFrom(old.sourceMatrix);
    overlayMatrix.mapFrom(old.overlayMatrix);

    // The matrices changed without touching the shaders, so they are pushed to the shaders here; a
    // tool with no shader keeps only the matrix.
    if (sourceShader != null) {
      sourceShader.setLocalMatrix(sourceMatrix.matrix);
    }
    if (overlayShader != null) {
      overlayShader.setLocalMatrix(overlayMatrix.matrix);
    }
  }
}

/*
 * Stamps a watermark bitmap onto a mutable ARGB_8888 copy of an image, so the source bitmap is
 * left as it was.
 */
package app.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

object BitmapWatermarker {

    /**
     * Draws the watermark into the bottom right corner of a copy of the image, spacing pixels
     * away from both edges.
     */
    fun watermark(image: Bitmap, watermark: Bitmap, spacing: Float): Bitmap {
        val result = image.copy(Bitmap.Config.ARGB_8888, true)
        // For a 1000x800 image, a 200x100 watermark and spacing 16, the watermark's top-left
        // corner lands at (784, 684); a watermark wider than the image gets a negative left edge
        // and is clipped.
        Canvas(result).drawBitmap(
            watermark,
            result.width - watermark.width - spacing,
            result.height - watermark.height - spacing,
            Paint(Paint.FILTER_BITMAP_FLAG)
        )
        return result
    }
}

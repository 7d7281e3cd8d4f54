/*
 * Converts fixed dp spacings to whole pixels once, with the system display density, when the
 * object is first used.
 */
package app.ui.menu.items

import android.content.res.Resources

/**
 * Spacing of menu headers and the footer, in pixels.
 */
object MenuConstants {

    private val density = Resources.getSystem().displayMetrics.density

    /**
     * toInt truncates: at density 2.75 these come to 66, 22 and 88 pixels, and at 1.5 to 36, 12
     * and 48.
     */
    val MARGIN_TOP = (24 * density).toInt()
    val MARGIN_BOTTOM = (8 * density).toInt()
    val FOOTER_MARGIN_BOTTOM = (32 * density).toInt()
}

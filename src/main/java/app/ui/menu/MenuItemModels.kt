/*
 * Defines the header kinds and the header entry that HeaderItemDelegate draws; being a data class,
 * an entry equals another only when every field matches, which is how the adapter's diff decides
 * whether a row changed.
 */
package app.ui.menu

import androidx.annotation.ColorInt
import io.slices.modules.ui.recycler.delegates.MediaItem

/**
 * Entries of a menu besides its rows.
 */
object MenuItemModels {

    enum class MenuItemType {
        H4,
        FOOTER
    }

    /**
     * A section title or a footer line; margins and padding are in pixels.
     */
    data class HeaderMenuItem(
        val id: String,
        val type: MenuItemType,
        @ColorInt val color: Int,
        val title: CharSequence,
        val marginTop: Int = 0,
        val marginBottom: Int = 0,
        val paddingTop: Int = 0
    ) : MediaItem() {
        /**
         * The id is the entry's identity across list updates, so two headers in one list need
         * different ids.
         */
        override fun getListId(): String = id
    }
}

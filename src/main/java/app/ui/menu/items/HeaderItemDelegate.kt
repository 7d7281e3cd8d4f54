/*
 * Draws HeaderMenuItem entries into a single TextView and restyles it fully on every bind, so a
 * recycled row keeps nothing from the entry it showed before. Its payload predicate accepts
 * nothing, so every update of a header row is a full bind.
 */
package app.ui.menu.items

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.menu.MenuItemModels.HeaderMenuItem
import app.ui.menu.MenuItemModels.MenuItemType
import io.slices.modules.ui.recycler.delegates.ItemDelegate
import io.slices.modules.ui.recycler.delegates.MediaItem
import st235.com.github.slices.R

/**
 * Draws a menu's section titles and its footer.
 */
class HeaderItemDelegate : ItemDelegate<MediaItem>(R.layout.delegate_settings_header, { false }) {

    // Claims only HeaderMenuItem entries, so the cast in onBindViewHolder holds for every entry
    // SettingsAdapter routes here.
    override fun isForItem(item: MediaItem): Boolean = item is HeaderMenuItem

    // The row is inflated without being attached, because RecyclerView adds it itself; the
    // layout's root must be a TextView for the bind below.
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: MediaItem) {
        item as HeaderMenuItem
        val title = holder.itemView as TextView
        title.text = item.title
        title.setTextColor(item.color)
        // FOOTER gives centred, 12sp, normal-weight text and H4 gives start-aligned, 20sp, bold
        // text. Both branches set every property, since a recycled view keeps its last values.
        val isFooter = item.type == MenuItemType.FOOTER
        title.gravity = if (isFooter) Gravity.CENTER else Gravity.START
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isFooter) 12f else 20f)
        title.setTypeface(null, if (isFooter) Typeface.NORMAL else Typeface.BOLD)
        // Only the top padding comes from the entry; the other sides keep what the layout gave the
        // view.
        title.setPadding(title.paddingLeft, item.paddingTop, title.paddingRight, title.paddingBottom)
        (title.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // RecyclerView's layout params extend MarginLayoutParams, so the cast holds; the
            // values are taken as pixels.
            topMargin = item.marginTop
            bottomMargin = item.marginBottom
        }
    }
}

/*
 * Renders settings rows in a RecyclerView through a delegate that claims Model items and binds
 * them either fully or from change payloads. Model.getChangePayload compares a row with its
 * previous version and builds a Payload holding only the changed fields, which the payload bind
 * applies field by field. Both bind paths attach a new ShareClickListener carrying the bound
 * Model, so a click hands the row's current data to onItemClick.
 */
package app.presentation.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.FeedIds
import io.slices.modules.ui.recycler.delegates.ItemDelegate
import io.slices.modules.ui.recycler.delegates.MediaItem
import st235.com.github.slices.R

class SettingsItemDelegate(
    @JvmField val onItemClick: (Model) -> Unit)
  : ItemDelegate<MediaItem>(
    layout = R.layout.delegate_settings_item,
    payloadPredicate = { it is Payload }) {

  // Only Model rows are claimed, so the casts in both bind methods depend on this check.
  override fun isForItem(item: MediaItem): Boolean {
    return item is Model
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: MediaItem) {
    holder as SettingsItemHolder
    item as Model

    holder.icon.setImageResource(item.icon)
    holder.title.text = item.title

    holder.description.text = item.description
    holder.description.isVisible = item.description != null

    with(holder.itemView) {
      // One flag drives clickable, focusable and enabled together, so a row that is not clickable
      // also appears disabled and cannot take focus.
      isClickable = item.isClickable
      isFocusable = item.isClickable
      isEnabled = item.isClickable
      setOnClickListener(ShareClickListener(this@SettingsItemDelegate, item))
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: MediaItem, payloads: MutableList<Any>) {
    holder as SettingsItemHolder
    item as Model

    // Several payloads can arrive for one bind, and they are applied in order, so a later change
    // overwrites an earlier one.
    val innerPayloads: List<Payload> = payloads.map { it as Payload }
    for (payload in innerPayloads) {
      payload.icon?.also { icon -> holder.icon.setImageResource(icon) }
      payload.title?.also { title -> holder.title.text = title }

      // A null payload description means unchanged, so visibility follows the bound item.
      holder.description.isVisible = item.description != null
      payload.description?.also { description -> holder.description.text = description }

      payload.isClickable?.also { isClickable ->
        with(holder.itemView) {
          this.isClickable = isClickable
          this.isFocusable = isClickable
          this.isEnabled = isClickable
        }
      }
    }
    // This is set after the loop so the listener carries the newly bound Model instead of the one
    // captured by the earlier full bind.
    holder.itemView.setOnClickListener(ShareClickListener(this@SettingsItemDelegate, item))
  }

  override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // The parent supplies only layout params here, because RecyclerView attaches the view itself.
    val view = inflater.inflate(R.layout.delegate_settings_item, parent, false)
    return SettingsItemHolder(view)
  }

  internal class SettingsItemHolder(view: View)
    : RecyclerView.ViewHolder(view) {
    val icon: AppCompatImageView = view.findViewById(FeedIds.settingsItemIcon)
    val title: TextView = view.findViewById(FeedIds.settingsItemTitle)
    val description: TextView = view.findViewById(FeedIds.settingsItemDescription)
  }

  data class Model(
      private val listId: String,
      @DrawableRes val icon: Int,
      val title: CharSequence,
      val description: CharSequence? = null,
      val isClickable: Boolean = true
  ) : MediaItem() {
    override fun getListId(): String {
      return listId
    }

    /**
     * A field is filled only when it differs. For example, old title "Wi-Fi" and new title
     * "Network" with the same icon give Payload(title = "Network") with every other field null. A
     * description that becomes null also yields null, so only the visibility check in the bind
     * hides it.
     */
    override fun getChangePayload(oldItem: MediaItem): Any? {
      if (oldItem !is Model) {
        return null
      }
      return Payload(
          icon = if (this.icon != oldItem.icon) icon else null,
          title = if (this.title != oldItem.title) title else null,
          description = if (this.description != oldItem.description) description else null,
          isClickable = if (this.isClickable != oldItem.isClickable) isClickable else null
      )
    }
  }

  companion object {
    /**
     * A settings row by the names the settings menu gives it.
     */
    @Suppress("FunctionName")
    fun SettingsItem(id: String, @DrawableRes iconResId: Int, title: CharSequence,
                     description: CharSequence? = null, focusable: Boolean = true) =
        Model(id, iconResId, title, description, focusable)
  }

  data class Payload(
      @DrawableRes val icon: Int? = null,
      val title: CharSequence? = null,
      val description: CharSequence? = null,
      val isClickable: Boolean? = null)

  private class ShareClickListener(
      val host: SettingsItemDelegate,
      val settingsItem: Model) : View.OnClickListener {
    override fun onClick(v: View) {
      host.onItemClick.invoke(settingsItem)
    }
  }
}

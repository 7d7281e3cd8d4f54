/*
 * Keeps the entries it shows, asks its delegates which one draws each entry, and uses the winning
 * delegate's index as the row's view type. submitItems diffs by list id, then by equality, and
 * forwards change payloads so that delegates can rebind rows in part.
 */
package com.example.apps.ui.recycler.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.slices.modules.ui.recycler.delegates.ItemDelegate
import io.slices.modules.ui.recycler.delegates.MediaItem

/**
 * A list whose rows come from its delegates, the first that takes an entry drawing it. New entries
 * are diffed against the shown ones, so only changed rows are rebound.
 */
class SettingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A delegate's position is its view type, so delegates must be added before any entry is
     * shown; reordering them later would hand existing rows to other delegates.
     */
    @JvmField
    val delegates: MutableList<ItemDelegate<MediaItem>> = mutableListOf()

    private val items: MutableList<MediaItem> = mutableListOf()

    fun submitItems(newItems: List<MediaItem>) {
        // The diff gets a copy of the old entries because dispatchUpdatesTo still asks the
        // callback for change payloads after items has been replaced.
        val diff = DiffUtil.calculateDiff(ItemsDiff(items.toList(), newItems))
        items.clear()
        items.addAll(newItems)
        // Dispatching comes after the swap, because the notify calls can trigger binds that read
        // items at the new positions.
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // The first delegate that accepts the entry wins: with SettingsActivity's order, a
        // HeaderMenuItem gets type 1 as long as the delegate at index 0 rejects it. An entry that
        // no delegate accepts throws IllegalStateException.
        val index = delegates.indexOfFirst { it.isForItem(item) }
        check(index >= 0) { "No delegate for $item" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val delegate = delegates[viewType]
        val holder = delegate.onCreateViewHolder(LayoutInflater.from(parent.context), parent, viewType)
        // The delegate gets the adapter's live list, not a copy, so a click handler reads the
        // entries shown at the time of the click.
        delegate.bindClickListener(holder, items)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegates[holder.itemViewType].onBindViewHolder(holder, items[position])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val delegate = delegates[holder.itemViewType]
        // Payloads the delegate rejects are dropped. An empty list, which RecyclerView also sends
        // for plain binds, leads to a full bind, so a delegate whose predicate is always false is
        // always fully rebound.
        val accepted = payloads.filterTo(mutableListOf()) { delegate.payloadPredicate(it) }
        if (accepted.isEmpty()) {
            delegate.onBindViewHolder(holder, items[position])
        } else {
            delegate.onBindViewHolder(holder, items[position], accepted)
        }
    }

    private class ItemsDiff(
        private val oldItems: List<MediaItem>,
        private val newItems: List<MediaItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        /**
         * Rows are matched by getListId, so an entry whose id changes is removed and inserted
         * instead of being updated in place.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].getListId() == newItems[newItemPosition].getListId()

        /**
         * Uses equals, which for data-class entries compares every field.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition] == newItems[newItemPosition]

        /**
         * Asked on the new entry with the old one; the default null brings a full rebind.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
            newItems[newItemPosition].getChangePayload(oldItems[oldItemPosition])
    }
}

/*
 * Base for one row kind in SettingsAdapter: isForItem claims entries, onCreateViewHolder makes the
 * row, and the bind methods fill it. The default partial bind ignores its payloads and does a full
 * bind, and the default click hook does nothing.
 */
package io.slices.modules.ui.recycler.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Creates and binds the rows of one kind of list entry. Only the payloads that payloadPredicate
 * accepts reach the partial bind.
 */
abstract class ItemDelegate<T : MediaItem>(
    @LayoutRes val layout: Int,
    val payloadPredicate: (Any) -> Boolean
) {

    /**
     * The adapter asks delegates in list order and takes the first that returns true, so a later
     * delegate never sees entries an earlier one claims.
     */
    abstract fun isForItem(item: T): Boolean

    /**
     * viewType is this delegate's index in the adapter's delegate list.
     */
    abstract fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T)

    open fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T, payloads: MutableList<Any>) {
        onBindViewHolder(holder, item)
    }

    /**
     * Called once per created row with the adapter's own list, which always holds the entries
     * shown.
     */
    open fun bindClickListener(holder: RecyclerView.ViewHolder, items: List<MediaItem>) {
    }
}

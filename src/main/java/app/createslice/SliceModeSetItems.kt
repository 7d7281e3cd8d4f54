/*
 * Swaps a SliceModeAdapter's items for a new list: the diff is computed on the caller's
 * dispatcher, and the notifications and list change are applied on the main thread.
 */
package app.createslice

import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SliceModeAdapter.setItems(newItems: List<SliceMode>) {
  val diffResult = DiffUtil.calculateDiff(SliceModeDiffCallback(items, newItems), true)
  withContext(Dispatchers.Main) {
    diffResult.dispatchUpdatesTo(this@setItems)
    items.clear()
    items.addAll(newItems)
  }
}

package app.feedback

import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FeedbackAdapter.setItems(newItems: List<FeedbackMark>) {
  // Diff runs on the caller's dispatcher; true also detects moved items.
  val diffResult = DiffUtil.calculateDiff(FeedbackDiffCallback(items, newItems), true)
  withContext(Dispatchers.Main) {
    diffResult.dispatchUpdatesTo(this@setItems)
    items.clear()
    items.addAll(newItems)
  }
}

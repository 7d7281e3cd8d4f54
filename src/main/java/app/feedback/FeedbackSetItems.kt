/*
 * Replaces a MarkAdapter's marks with a new list. The diff, with move detection, runs on the
 * caller's dispatcher, and the result is then dispatched and stored on the main thread.
 * FeedbackSetItems wraps that call as a suspend function taking a CoroutineScope.
 */
package app.feedback

import androidx.recyclerview.widget.DiffUtil
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MarkAdapter.setItems(newItems: List<FeedbackMark>) {
  val diffResult = DiffUtil.calculateDiff(MarkDiffCallback(marks, newItems), true)
  withContext(Dispatchers.Main) {
    diffResult.dispatchUpdatesTo(this@setItems)
    marks.clear()
    marks.addAll(newItems)
  }
}

/**
 * The coroutine that FeedbackActivity launches to show new marks.
 */
class FeedbackSetItems(
    private val adapter: MarkAdapter,
    private val newItems: List<FeedbackMark>,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) = adapter.setItems(newItems)
}

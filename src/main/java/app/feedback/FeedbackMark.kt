/*
 * Defines the fixed set of feedback ratings, each pairing a Rating with a text label and an emoji
 * drawable, and carrying selection as an immutable flag.
 */
package app.feedback

import androidx.annotation.DrawableRes
import st235.com.github.slices.R

data class FeedbackMark(@JvmField val id: Rating,
                        @JvmField val mark: String,
                        @JvmField @DrawableRes val emojiRes: Int,
                        @JvmField val isSelected: Boolean = false) {
  enum class Rating {
    EXCELLENT,
    GOOD,
    SATISFIED,
    UNSATISFIED,
    BAD
  }

  companion object {
    /**
     * Sorting by id compares enum ordinals, so descending order puts BAD (ordinal 4) first and
     * EXCELLENT (ordinal 0) last, the reverse of how the list is written here.
     */
    @JvmField
    val all: List<FeedbackMark> = listOf(
          FeedbackMark(id = Rating.EXCELLENT,
              mark = "excellent",
              emojiRes = R.drawable.emoji_5),
          FeedbackMark(id = Rating.GOOD,
              mark = "good",
              emojiRes = R.drawable.emoji_4),
          FeedbackMark(id = Rating.SATISFIED,
              mark = "satisfied",
              emojiRes = R.drawable.emoji_3),
          FeedbackMark(id = Rating.UNSATISFIED,
              mark = "unsatisfied",
              emojiRes = R.drawable.emoji_2),
          FeedbackMark(id = Rating.BAD,
              mark = "bad",
              emojiRes = R.drawable.emoji_1)
      ).sortedByDescending { it.id }
  }
}

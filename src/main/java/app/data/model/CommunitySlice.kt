/*
 * Holds a community post whose text is split at its first line break.
 */
package app.data.model

import android.net.Uri

data class CommunitySlice(
    val text: String,
    val imageUrl: String,
    val likes: String
) {
    // Position of the first line break in the text, -1 if there is none
    private val newlineIndex = text.indexOf('\n')
    /**
     * With no line break, maxOf gives 0, so this is empty and bodyText returns the whole text.
     */
    fun firstLine() = text.substring(0, maxOf(newlineIndex, 0))
    fun bodyText() = text.substring(newlineIndex + 1)
    fun imageUri(): Uri = Uri.parse(imageUrl)
}

/*
 * Base for list entries; getChangePayload is called on the new entry with the old one, and the
 * default null means the whole row is rebound.
 */
package io.slices.modules.ui.recycler.delegates

/**
 * An entry of a delegate-driven list: its id tells entries apart across updates, and its change
 * payload lets a row be rebound in part.
 */
abstract class MediaItem {

    abstract fun getListId(): String

    open fun getChangePayload(oldItem: MediaItem): Any? = null
}

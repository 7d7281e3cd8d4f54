/*
 * Kotlin suspend-style loader: loadItems returns the media item list or the coroutine suspension
 * marker.
 */
package app.data.loader;

import io.slices.modules.ui.recycler.delegates.MediaItem;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface ItemsLoader {

    Object loadItems(Continuation<? super List<? extends MediaItem>> continuation);

}

package app.data.loader;

import app.media.MediaItem;

import g.m.c_2;

import java.util.List;

/**
 * The continuation accepts a list of MediaItem or any subtype; the return value is an untyped
 * Object.
 */
public interface ItemsLoader {

    Object loadItems(c_2<? super List<? extends MediaItem>> continuation);

}

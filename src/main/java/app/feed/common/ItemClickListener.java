package app.feed.common;

import android.view.View;

import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
    public final SliceItemDelegate delegate;

    public final List items;

    public final SliceItemDelegate.FeedViewHolder holder;

    @Override
    public final void onClick(View view) {
        // The index comes from the holder at click time. The entry at that index must be an
        // AlbumItem or the cast throws.
        delegate.onItemClick.a(((SliceItemDelegate.AlbumItem) items.get(holder.getAdapterPosition())).uri);
    }

    public ItemClickListener(SliceItemDelegate delegate, List items, SliceItemDelegate.FeedViewHolder holder) {
        this.delegate = delegate;
        this.items = items;
        this.holder = holder;
    }
}

package app.feed.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
    public final SliceItemDelegate delegate;

    public final List items;

    public final SliceItemDelegate.FeedViewHolder holder;

    @Override
    public final void onClick(View view) {
        // The index comes from the holder at click time. The entry at that index must be an
        // AlbumItem or the cast throws. A holder being removed or re-laid out has no index, and its
        // tap is ignored.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        delegate.onItemClick.a(((SliceItemDelegate.AlbumItem) items.get(position)).uri);
    }

    public ItemClickListener(SliceItemDelegate delegate, List items, SliceItemDelegate.FeedViewHolder holder) {
        this.delegate = delegate;
        this.items = items;
        this.holder = holder;
    }
}

/*
 * Recycler delegate that shows AlbumItem entries as one image loaded by Glide and reports taps
 * through a callback. The base class gets the layout and PayloadMatcher. isForItem routes
 * AlbumItem entries here, onCreateViewHolder inflates a FeedViewHolder, and bindClickListener
 * attaches an ItemClickListener that passes the tapped uri to onItemClick. When an entry changes,
 * getChangePayload yields a Payload, and the partial bind reloads the image only if that payload
 * carries a uri. The full bind always loads the item's uri afresh.
 */
package app.feed.common;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.FeedIds;
import io.slices.modules.ui.recycler.delegates.ItemDelegate;
import io.slices.modules.ui.recycler.delegates.MediaItem;

import g.j_2;
import g.o.c.h_2;

import java.util.List;

import st235.com.github.slices.R;

public final class SliceItemDelegate extends ItemDelegate {
    /**
     * Called by ItemClickListener with the uri of the tapped AlbumItem.
     */
    public final g.o.b.b_2<Uri, j_2> onItemClick;

    public static final class FeedViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView icon;

        public FeedViewHolder(View itemView) {
            super(itemView);
            // The view with id FeedIds.item in the inflated layout must be an AppCompatImageView
            // or this cast fails.
            icon = (AppCompatImageView) itemView.findViewById(FeedIds.item);
        }

        public final void loadImage(Uri uri) {
            if (uri == null) {
                h_2.a("uri");
                throw null;
            }
            ImageView imageView = this.icon;
            h_2.a(imageView, "icon");
            // Glide takes the icon's own context, and the load goes into that same icon view.
            Glide.with(imageView.getContext()).load(uri).into(this.icon);
        }
    }

    /**
     * List entry of this delegate: listId is what getListId reports to the base, and uri is the
     * image shown.
     */
    public static final class AlbumItem extends MediaItem {

        public final String listId;

        public final Uri uri;

        public AlbumItem(String listId, Uri uri) {
            if (listId == null) {
                h_2.a("listId");
                throw null;
            }
            if (uri == null) {
                h_2.a("uri");
                throw null;
            }
            this.listId = listId;
            this.uri = uri;
        }

        @Override
        public String getListId() {
            return this.listId;
        }

        // Carries the new uri only when the image path changed
        @Override
        public Object getChangePayload(MediaItem mediaItem) {
            if (mediaItem == null) {
                h_2.a("oldItem");
                throw null;
            }
            // An old item of another type yields no payload at all.
            if (!(mediaItem instanceof AlbumItem)) {
                return null;
            }
            AlbumItem oldItem = (AlbumItem) mediaItem;
            return new Payload(!h_2.a((Object) this.uri.getPath(), (Object) oldItem.uri.getPath()) ? this.uri : null);
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof AlbumItem)) {
                return false;
            }
            AlbumItem albumItem = (AlbumItem) object;
            // Equality uses both listId and uri, matching hashCode below.
            return h_2.a((Object) this.listId, (Object) albumItem.listId) && h_2.a(this.uri, albumItem.uri);
        }

        @Override
        public int hashCode() {
            return (this.listId != null ? this.listId.hashCode() : 0) * 31 + (this.uri != null ? this.uri.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("Model(listId=");
            sb.append(this.listId);
            sb.append(", uri=");
            sb.append(this.uri);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class Payload {

        /**
         * Null means the image need not be reloaded.
         */
        public final Uri uri;

        public Payload() {
            this(null);
        }

        public Payload(Uri uri2) {
            this.uri = uri2;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Payload)) {
                return false;
            }
            return h_2.a(this.uri, ((Payload) object).uri);
        }

        @Override
        public int hashCode() {
            Uri uri2 = this.uri;
            if (uri2 != null) {
                return uri2.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("Payload(uri=");
            sb.append(this.uri);
            sb.append(")");
            return sb.toString();
        }
    }

    @Override
    public boolean isForItem(MediaItem mediaItem) {
        if (mediaItem != null) {
            return mediaItem instanceof AlbumItem;
        }
        h_2.a("item");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, MediaItem mediaItem) {
        ((FeedViewHolder) holder).loadImage(((AlbumItem) mediaItem).uri);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, MediaItem mediaItem, List list) {
        FeedViewHolder feedViewHolder = (FeedViewHolder) holder;
        AlbumItem albumItem = (AlbumItem) mediaItem;
        for (Object next : list) {
            Uri uri = ((Payload) next).uri;
            if (uri != null) {
                feedViewHolder.loadImage(uri);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        View inflate = layoutInflater.inflate((int) R.layout.delegate_common_feed_item, viewGroup, false);
        h_2.a(inflate, "view");
        return new FeedViewHolder(inflate);
    }

    @Override
    public void bindClickListener(RecyclerView.ViewHolder holder, List list) {
        FeedViewHolder feedViewHolder = (FeedViewHolder) holder;
        // The listener keeps this list and reads it at tap time, so it must be the list the
        // adapter displays.
        feedViewHolder.itemView.setOnClickListener(new ItemClickListener(this, list, feedViewHolder));
    }

    public SliceItemDelegate(g.o.b.b_2<? super Uri, j_2> onItemClick) {
        super(R.layout.delegate_common_feed_item, PayloadMatcher.INSTANCE);
        // The cast only narrows the wildcard type of the callback.
        this.onItemClick = (g.o.b.b_2<Uri, j_2>) onItemClick;
    }
}

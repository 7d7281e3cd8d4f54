/*
 * Shows slice modes as a row of chips in a RecyclerView. A tap looks up the item at the holder's
 * current position and hands it to the selection callback. Selection changes arrive as Payload
 * objects produced by the diff callback and only recolor the chip, while other binds set the icon,
 * label and colors. The items list starts empty; the adapter reads its size and positions from it,
 * so each change to it must be followed by a notify call or a dispatched diff. The adapter also
 * serves as a coroutine scope on the IO dispatcher.
 */
package app.createslice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.FeedIds;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import g.j_2;
import kotlin.coroutines.CoroutineContext;
import g.o.b.b_2;

import java.util.ArrayList;
import java.util.List;

import st235.com.github.slices.R;
import st235.com.github.uicore.components.Chip;

public final class SliceModeAdapter extends RecyclerView.Adapter implements CoroutineScope {

    /**
     * Receives the tapped mode; the callback's return value is ignored.
     */
    public final b_2<SliceMode, j_2> onModeSelected;
    public final List<SliceMode> items;
    public final CoroutineContext coroutineContext;

    public SliceModeAdapter(b_2<? super SliceMode, j_2> onModeSelected) {
        // Unchecked cast from the wildcard type; the callback is only ever passed SliceMode
        // values.
        this.onModeSelected = (b_2<SliceMode, j_2>) onModeSelected;
        items = new ArrayList<>();
        coroutineContext = Dispatchers.getIO();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SliceModeViewHolder holder = (SliceModeViewHolder) viewHolder;
        SliceMode item = items.get(position);
        Integer iconId = item.iconId;
        // A mode without an icon leaves the chip's icon as it was.
        if (iconId != null) {
            holder.chip.setIconRes(iconId.intValue());
        }
        holder.chip.setTextRes(item.textId);
        // A full bind also applies the selection colors, so a fresh holder is never left in the
        // wrong state.
        holder.bindSelected(item.isSelected);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        SliceModeViewHolder holder = (SliceModeViewHolder) viewHolder;
        List<Payload> selectionPayloads = new ArrayList<>();
        // Keeps only Payload objects; payloads of any other type are ignored.
        for (Object payload : payloads) {
            if (payload instanceof Payload) {
                selectionPayloads.add((Payload) payload);
            }
        }
        // An empty payload list, which RecyclerView sends for a full rebind, falls through to the
        // full bind. For example, a diff that flips horizontal to selected sends Payload(TRUE), so
        // only bindSelected(true) runs.
        if (!selectionPayloads.isEmpty()) {
            // Partial update: only the selection state changed
            for (Payload payload : selectionPayloads) {
                Boolean isSelected = payload.isSelected;
                // A Payload whose isSelected is null leaves the holder untouched.
                if (isSelected != null) {
                    holder.bindSelected(isSelected.booleanValue());
                }
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent here, because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slice_mode, parent, false);
        return new SliceModeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    public final class SliceModeViewHolder extends RecyclerView.ViewHolder {

        public final Chip chip;

        public SliceModeViewHolder(View view) {
            super(view);
            // The chip is looked up once per holder and reused for every item bound to it.
            chip = (Chip) view.findViewById(FeedIds.chipView);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    // The item is looked up by the holder's position at click time, so the click
                    // follows later changes to the list. A tap while the holder has no position
                    // is ignored.
                    if (SliceModeViewHolder.this.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onModeSelected.a(items.get(SliceModeViewHolder.this.getAdapterPosition()));
                    }
                }
            });
        }

        /**
         * A selected chip gets an accent background with on-accent text, icon and ripple. An
         * unselected chip gets a light tint background with accent text, icon and ripple.
         */
        public final void bindSelected(boolean isSelected) {
            int backgroundColor = R.color.colorAccent;
            if (isSelected) {
                chip.setTextColorRes(R.color.colorOnAccent);
                chip.setIconTint(R.color.colorOnAccent);
                chip.setRippleColorRes(R.color.colorOnAccent);
            } else {
                chip.setTextColorRes(R.color.colorAccent);
                chip.setIconTint(R.color.colorAccent);
                chip.setRippleColorRes(R.color.colorAccent);
                backgroundColor = R.color.colorLightTint;
            }
            chip.setBackgroundColorRes(backgroundColor);
        }
    }

    /**
     * Partial-update message: null means the selection did not change, and a value gives the new
     * selection state. Equality depends only on that value.
     */
    public static final class Payload {

        public final Boolean isSelected;

        public Payload() {
            isSelected = null;
        }

        public Payload(Boolean isSelected) {
            this.isSelected = isSelected;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof Payload) {
                Payload other = (Payload) o;
                return isSelected == null ? other.isSelected == null : isSelected.equals(other.isSelected);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return isSelected != null ? isSelected.hashCode() : 0;
        }

        @Override
        public String toString() {
            return new StringBuilder("Payload(isSelected=").append(isSelected).append(")").toString();
        }
    }
}

/*
 * Compares an old and a new list of modes for DiffUtil. Items are matched by direction and their
 * contents by full value equality. For matched items whose contents differ, it returns a Payload
 * so the adapter recolors the chip instead of rebinding it.
 */
package app.createslice;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

public final class SliceModeDiffCallback extends DiffUtil.Callback {

    public final List<SliceMode> oldList;
    public final List<SliceMode> newList;

    public SliceModeDiffCallback(List<SliceMode> oldList, List<SliceMode> newList) {
        super();
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Matching on direction alone means a mode whose selection flips counts as a changed item
        // rather than a removal plus an insertion.
        return oldList.get(oldItemPosition).type == newList.get(newItemPosition).type;
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        SliceMode oldItem = oldList.get(oldItemPosition);
        SliceMode newItem = newList.get(newItemPosition);
        // The payload carries the new selection state only when it changed
        Boolean isSelected = newItem.isSelected != oldItem.isSelected ? Boolean.valueOf(newItem.isSelected) : null;
        return new SliceModeAdapter.Payload(isSelected);
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Includes isSelected, so a selection change always counts as different contents.
        return Objects.equals(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }
}

/*
 * Compares an old and a new list of feedback marks for DiffUtil, so the mark adapter gets only the
 * changes. Items are matched by their emoji resource. For matched items whose contents differ, it
 * produces a MarkAdapter.MarkPayload that carries only the changed selection state, and the
 * adapter applies that to the background alone.
 */
package app.feedback;

import androidx.recyclerview.widget.DiffUtil;

import g.o.c.h_2;

import java.util.List;

public final class MarkDiffCallback extends DiffUtil.Callback {

    public final List<FeedbackMark> oldList;
    public final List<FeedbackMark> newList;

    public MarkDiffCallback(List<FeedbackMark> oldList, List<FeedbackMark> newList) {
        if (oldList == null) {
            h_2.a("oldList");
            throw null;
        }
        if (newList == null) {
            h_2.a("newList");
            throw null;
        }
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // The emoji resource serves as the item identity, so two marks with the same image count
        // as the same item even when other fields differ.
        int oldId = oldList.get(oldItemPosition).emojiRes;
        return oldId == newList.get(newItemPosition).emojiRes;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return h_2.a(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        FeedbackMark oldItem = oldList.get(oldItemPosition);
        FeedbackMark newItem = newList.get(newItemPosition);
        // The new selection is reported only when it changed.
        Boolean selected = newItem.isSelected != oldItem.isSelected ? newItem.isSelected : null;
        // For example, old unselected and new selected gives MarkPayload(true). An unchanged
        // selection gives MarkPayload(null), which leaves the background alone.
        return new MarkAdapter.MarkPayload(selected);
    }
}

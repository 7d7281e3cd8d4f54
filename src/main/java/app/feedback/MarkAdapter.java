/*
 * Shows a row of feedback marks as emoji images in a RecyclerView, puts an accent circle behind
 * the selected mark, and reports taps through the supplied callback. The adapter reads every item
 * from its shared marks list by position, so the list contents must stay in step with any notify
 * calls made on the adapter. Partial rebinds take MarkPayload objects, as produced by
 * MarkDiffCallback, and change only the background. Any other bind redraws both the emoji and the
 * background.
 */
package app.feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.FeedIds;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import g.o.c.h_2;

import java.util.ArrayList;
import java.util.List;

import st235.com.github.slices.R;

public final class MarkAdapter extends RecyclerView.Adapter implements CoroutineScope {

    public final Function1<FeedbackMark, Unit> onMarkClick;
    /**
     * Coroutines started in this adapter's scope run on the IO dispatcher, because
     * getCoroutineContext returns this value.
     */
    public final CoroutineContext context = Dispatchers.getIO();

    /**
     * Backing list for position lookups in binding, counting and click handling. It starts empty,
     * so nothing is shown until items are added and the adapter is notified.
     */
    public final List<FeedbackMark> marks;

    public MarkAdapter(Function1<? super FeedbackMark, Unit> onMarkClick) {
        // The cast only narrows the generic type. The callback receives the mark found at the
        // tapped position.
        this.onMarkClick = (Function1<FeedbackMark, Unit>) onMarkClick;
        marks = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MarkAdapter.MarkViewHolder markViewHolder = (MarkAdapter.MarkViewHolder) holder;
        // A null holder or a null item at the position ends in an exception instead of a bind.
        if (markViewHolder == null) {
            h_2.a("holder");
            throw null;
        }
        FeedbackMark mark = marks.get(position);
        if (mark == null) {
            h_2.a("mark");
            throw null;
        }
        AppCompatImageView acImageView = markViewHolder.markImage;
        acImageView.setImageResource(mark.emojiRes);
        // The background is set in both branches because holders are recycled. Without clearing
        // it, a reused view could keep the accent circle of a mark that was selected earlier.
        if (mark.isSelected) {
            AppCompatImageView acImageView2 = markViewHolder.markImage;
            acImageView2.setBackgroundResource(R.drawable.circle_accent);
        } else {
            AppCompatImageView acImageView3 = markViewHolder.markImage;
            acImageView3.setBackgroundDrawable(null);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        MarkAdapter.MarkViewHolder markViewHolder = (MarkAdapter.MarkViewHolder) holder;
        if (markViewHolder == null) {
            h_2.a("holder");
            throw null;
        }
        if (payloads == null) {
            h_2.a("payloads");
            throw null;
        }
        // Payloads can be objects of other types, so only MarkPayload entries are kept. If none
        // remain, the item gets a full bind instead.
        List payloadList = new ArrayList();
        for (Object obj : payloads) {
            if (obj instanceof MarkPayload) {
                payloadList.add(obj);
            }
        }
        if (!payloadList.isEmpty()) {
            // Only the selection background changes; the rest of the item is kept.
            for (MarkPayload payload : (List<MarkPayload>) payloadList) {
                Boolean isSelected = payload.selected;
                // A null selection means the selection did not change, so the background is left
                // as it is. For example, MarkPayload(false) clears the circle and
                // MarkPayload(null) does nothing.
                if (isSelected != null) {
                    if (isSelected) {
                        AppCompatImageView acImageView = markViewHolder.markImage;
                        acImageView.setBackgroundResource(R.drawable.circle_accent);
                    } else {
                        AppCompatImageView acImageView2 = markViewHolder.markImage;
                        acImageView2.setBackgroundDrawable(null);
                    }
                }
            }
        } else {
            onBindViewHolder(markViewHolder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            h_2.a("parent");
            throw null;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so that RecyclerView adds the view itself. The parent still
        // supplies the layout params.
        View itemView = layoutInflater.inflate(R.layout.item_feedback_mark, parent, false);
        h_2.a((Object) itemView, "LayoutInflater.from(cont…back_mark, parent, false)");
        return new MarkAdapter.MarkViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return marks.size();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    /**
     * Inner (non-static) so that a click can reach the adapter's callback and marks list.
     */
    public final class MarkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final AppCompatImageView markImage;

        public MarkViewHolder(View itemView) {
            super(itemView);
            markImage = (AppCompatImageView) itemView.findViewById(FeedIds.feedbackItemMark);
            // Makes the whole item view tappable and focusable, not only the image.
            itemView.setClickable(true);
            itemView.setFocusable(true);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The mark is read from the list at click time rather than captured at bind time, so
            // it reflects the current content. A tap while the holder has no position is ignored.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                onMarkClick.invoke(marks.get(getAdapterPosition()));
            }
        }
    }

    /**
     * Partial-update message. selected holds the new selection state, or null when it did not
     * change. Equality and hash depend only on selected, so two payloads with the same value are
     * equal.
     */
    public static final class MarkPayload {

        public final Boolean selected;

        public MarkPayload() {
            this.selected = null;
        }

        public MarkPayload(Boolean selected) {
            this.selected = selected;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof MarkPayload) {
                    MarkPayload markPayload = (MarkPayload) obj;
                    if (h_2.a(selected, markPayload.selected)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Boolean isSelected = selected;
            // A null selection hashes to 0.
            return isSelected != null ? isSelected.hashCode() : 0;
        }

        @Override
        public String toString() {
            return new StringBuilder("Payload(isSelected=").append(selected).append(")").toString();
        }
    }
}

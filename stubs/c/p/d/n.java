package c.p.d;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Stand-in for RecyclerView's DiffUtil under its minified name.
 */
public final class n {
    private n() {
    }

    /**
     * DiffUtil.Callback with its minified members: b() and a() are the old and new sizes,
     * b(i, j) and a(i, j) compare items and contents, c(i, j) gives the change payload.
     */
    public abstract static class b_2 extends DiffUtil.Callback {
        public abstract int b();

        public abstract int a();

        public abstract boolean b(int oldItemPosition, int newItemPosition);

        public abstract boolean a(int oldItemPosition, int newItemPosition);

        public Object c(int oldItemPosition, int newItemPosition) {
            return null;
        }

        @Override
        public final int getOldListSize() {
            return b();
        }

        @Override
        public final int getNewListSize() {
            return a();
        }

        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return b(oldItemPosition, newItemPosition);
        }

        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return a(oldItemPosition, newItemPosition);
        }

        @Override
        public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return c(oldItemPosition, newItemPosition);
        }
    }
}

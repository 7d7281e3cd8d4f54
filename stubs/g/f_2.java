package g;

import kotlin.LazyKt;

/**
 * Stand-in for kotlin.SynchronizedLazyImpl under its minified name; the work is done by the
 * stdlib's synchronized lazy. Bit 2 of mask drops the lock argument, as the $default constructor did.
 */
public final class f_2<T> implements b_2<T> {
    private final kotlin.Lazy<T> lazy;

    public f_2(final g.o.b.a_2<? extends T> initializer, Object lock, int mask) {
        this.lazy = LazyKt.lazy((mask & 2) != 0 ? null : lock, initializer::a);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }
}

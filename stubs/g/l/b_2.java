package g.l;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Stand-in for the minified host of two kotlin.collections functions: listOf(vararg) and
 * Map.getValue, handed on to the stdlib.
 */
public final class b_2 {
    private b_2() {
    }

    @SafeVarargs
    public static <T> List<T> a(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <K, V> V a(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }
}

package j.b.b.n;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Koin 2's ScopeRegistry under its minified name: a holds scope definitions, b the
 * scope instances by id.
 */
public final class b_2 {
    public final Map<String, j.b.b.o.b_2> a = new HashMap<>();
    public final ConcurrentHashMap<String, j.b.b.o.a_2> b = new ConcurrentHashMap<>();
}

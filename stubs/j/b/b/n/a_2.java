package j.b.b.n;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Koin 2's BeanRegistry under its minified name: a holds every definition, a(def)
 * saves one. A second definition for a key it already holds fails unless it may override.
 */
public final class a_2 {
    public final HashSet<j.b.b.g.a_2<?>> a = new HashSet<>();
    private final Map<g.q.b_2, j.b.b.g.a_2<?>> byType = new ConcurrentHashMap<>();

    public final synchronized void a(j.b.b.g.a_2<?> definition) {
        // Definitions are keyed by type alone, unlike Koin, which also indexes them by qualifier
        // name.
        j.b.b.g.a_2<?> existing = byType.get(definition.f);
        if (existing != null && !definition.d_4.b) {
            throw new IllegalStateException("Already existing definition or try to override an existing one: " + definition);
        }
        a.remove(existing);
        a.add(definition);
        byType.put(definition.f, definition);
    }

    public final j.b.b.g.a_2<?> find(g.q.b_2 type) {
        return byType.get(type);
    }
}

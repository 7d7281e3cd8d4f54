package j.b.b.o;

import java.util.HashSet;

/**
 * Stand-in for Koin 2's ScopeDefinition under its minified name: a holds its definitions.
 */
public final class b_2 {
    public final HashSet<j.b.b.g.a_2<?>> a = new HashSet<>();
}

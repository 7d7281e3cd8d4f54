package j.b.b;

/**
 * Stand-in for Koin 2's Koin under its minified name: a is the scope registry, b the root scope,
 * a() creates the singles that ask to be created at start.
 */
public final class a_2 {
    public final j.b.b.n.b_2 a = new j.b.b.n.b_2();
    public final j.b.b.o.a_2 b = new j.b.b.o.a_2("-Root-");

    public final void a() {
        for (j.b.b.g.a_2<?> definition : b.a.a) {
            if (definition.e == j.b.b.g.b_2.Single && definition.d_4.a) {
                b.a(definition.f, null, null);
            }
        }
    }
}

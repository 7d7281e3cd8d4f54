package j.b.b;

/**
 * Stand-in for Koin 2's timed createEagerInstances block under its minified name.
 */
public final class b_2 implements g.o.b.a_2<g.j_2> {
    public final d_2 app;

    public b_2(d_2 app) {
        this.app = app;
    }

    @Override
    public g.j_2 a() {
        app.a.a();
        return g.j_2.a;
    }
}

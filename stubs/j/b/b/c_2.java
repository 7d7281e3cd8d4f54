package j.b.b;

import java.util.List;

/**
 * Stand-in for Koin 2's timed module-loading block under its minified name.
 */
public final class c_2 implements g.o.b.a_2<g.j_2> {
    public final d_2 app;
    public final List<j.b.b.k.a_2> modules;

    public c_2(d_2 app, List<j.b.b.k.a_2> modules) {
        this.app = app;
        this.modules = modules;
    }

    @Override
    public g.j_2 a() {
        app.a(modules);
        return g.j_2.a;
    }
}

package j.b.b;

import java.util.List;

/**
 * Stand-in for Koin 2's KoinApplication under its minified name, part of the small container in
 * j.b: a is the Koin instance, b the shared logger, a(modules) loads module definitions into the
 * root scope.
 */
public final class d_2 {
    public static final j.b.b.j.c_2 b = new j.b.b.j.c_2(j.b.b.j.b_2.NONE);

    public final a_2 a = new a_2();

    public d_2(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    public final void a(List<j.b.b.k.a_2> modules) {
        for (j.b.b.k.a_2 module : modules) {
            for (j.b.b.g.a_2<?> definition : module.a) {
                a.b.a.a(definition);
            }
        }
    }
}

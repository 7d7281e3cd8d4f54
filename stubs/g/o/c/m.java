package g.o.c;

/**
 * Stand-in for kotlin.jvm.internal.Reflection under its minified name: a(Class) gives the class
 * key, a(property) registers a property reference and returns it.
 */
public final class m {
    private m() {
    }

    public static g.q.b_2 a(Class<?> jClass) {
        return new g.q.b_2(jClass);
    }

    public static g.q.f_2 a(k_2 property) {
        return property;
    }
}

package g.o.c;

/**
 * Stand-in for kotlin.jvm.internal.DefaultConstructorMarker under its minified name.
 */
public final class e_2 {
    private e_2() {
    }
}

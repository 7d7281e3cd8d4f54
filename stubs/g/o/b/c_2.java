package g.o.b;

/**
 * Stand-in for kotlin.jvm.functions.Function2 under its minified name; b is invoke.
 */
public interface c_2<P1, P2, R> {
    R b(P1 p1, P2 p2);
}

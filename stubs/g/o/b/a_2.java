package g.o.b;

/**
 * Stand-in for kotlin.jvm.functions.Function0 under its minified name; a is invoke.
 */
public interface a_2<R> {
    R a();
}

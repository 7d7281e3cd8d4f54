package g.q;

/**
 * Stand-in for kotlin.reflect.KFunction under its minified name.
 */
public interface d_2<R> {
}

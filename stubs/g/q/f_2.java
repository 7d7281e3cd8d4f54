package g.q;

/**
 * Stand-in for kotlin.reflect.KProperty under its minified name.
 */
public interface f_2 {
}

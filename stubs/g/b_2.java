package g;

/**
 * Stand-in for kotlin.Lazy under its minified name.
 */
public interface b_2<T> {
    T getValue();
}

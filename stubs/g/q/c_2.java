package g.q;

/**
 * Stand-in for kotlin.reflect.KDeclarationContainer under its minified name.
 */
public interface c_2 {
}

package j.b.b.g;

/**
 * Stand-in for Koin 2's definition Kind under its minified name.
 */
public enum b_2 {
    Single,
    Factory
}

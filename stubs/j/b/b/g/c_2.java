package j.b.b.g;

/**
 * Stand-in for Koin 2's definition Options under its minified name: a is createdAtStart, b is
 * override.
 */
public final class c_2 {
    public boolean a;
    public boolean b;
}

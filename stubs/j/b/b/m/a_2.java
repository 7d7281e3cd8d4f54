package j.b.b.m;

/**
 * Stand-in for Koin 2's Qualifier under its minified name.
 */
public interface a_2 {
}

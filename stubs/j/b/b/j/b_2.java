package j.b.b.j;

/**
 * Stand-in for Koin 2's logger Level under its minified name.
 */
public enum b_2 {
    DEBUG,
    INFO,
    ERROR,
    NONE
}

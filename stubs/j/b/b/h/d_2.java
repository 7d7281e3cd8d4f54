package j.b.b.h;

/**
 * Stand-in for Koin 2's KoinAppAlreadyStartedException under its minified name.
 */
public final class d_2 extends Exception {
    public d_2(String message) {
        super(message);
    }
}

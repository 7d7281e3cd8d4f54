package j.b.b.j;

import android.util.Log;

/**
 * Stand-in for Koin 2's Logger under its minified name: a(level) tells whether that level is
 * logged, b logs info and a logs debug lines to Android's log.
 */
public final class c_2 {
    public volatile b_2 level;

    public c_2(b_2 level) {
        this.level = level;
    }

    public final boolean a(b_2 at) {
        return level.compareTo(at) <= 0;
    }

    public final void b(String message) {
        if (a(b_2.INFO)) {
            Log.i("[Koin]", message);
        }
    }

    public final void a(String message) {
        if (a(b_2.DEBUG)) {
            Log.d("[Koin]", message);
        }
    }
}

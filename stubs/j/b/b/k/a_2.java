package j.b.b.k;

import java.util.ArrayList;

/**
 * Stand-in for Koin 2's Module under its minified name: a holds its definitions, c and d are its
 * createdAtStart and override flags.
 */
public final class a_2 {
    public final ArrayList<j.b.b.g.a_2<?>> a = new ArrayList<>();
    public final boolean c;
    public final boolean d;

    public a_2(boolean createdAtStart, boolean override) {
        this.c = createdAtStart;
        this.d = override;
    }
}

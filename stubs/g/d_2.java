package g;

/**
 * Stand-in for kotlin.Pair under its minified name: g_4 is first, h is second.
 */
public final class d_2<A, B> {
    public final A g_4;
    public final B h;

    public d_2(A first, B second) {
        this.g_4 = first;
        this.h = second;
    }
}

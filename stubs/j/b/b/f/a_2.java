package j.b.b.f;

/**
 * Stand-in for Koin 2's GlobalContext under its minified name: a holds the started application.
 */
public final class a_2 {
    public static volatile j.b.b.d_2 a;

    private a_2() {
    }
}

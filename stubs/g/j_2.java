package g;

/**
 * Stand-in for kotlin.Unit under its minified name, for the Java callers that return it.
 */
public final class j_2 {
    public static final j_2 a = new j_2();

    private j_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}

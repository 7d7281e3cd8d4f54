package d.a.b.a;

/**
 * Stand-in for R8's outlined string-building helpers under their minified name.
 */
public final class a_2 {
    private a_2() {
    }

    public static StringBuilder a(String start) {
        return new StringBuilder().append(start);
    }

    public static String a(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }
}

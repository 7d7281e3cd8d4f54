package g.o.c;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for kotlin.jvm.internal.Intrinsics under its minified name, handing on to the stdlib:
 * a(name) throws for a null parameter, a(value, expression) checks an expression, a(x, y) is
 * areEqual and a() is throwNpe.
 */
public final class h_2 {
    private h_2() {
    }

    public static void a(String parameterName) {
        Intrinsics.checkNotNullParameter(null, parameterName);
    }

    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void a() {
        Intrinsics.throwNpe();
    }
}

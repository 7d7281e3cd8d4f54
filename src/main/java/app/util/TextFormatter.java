/*
 * Holds one compiled pattern for finding format specifiers; the private constructor keeps the
 * class from being instantiated.
 */
package app.util;

import java.util.regex.Pattern;

/**
 * Format specifiers of java.util.Formatter: group 1 is the argument index ("", "&lt;" or "2$"),
 * group 2 the flags, width and precision, group 3 the conversion.
 */
public final class TextFormatter {

    /**
     * The intersection [[a-zA-Z%]&&[^tT]] keeps t and T out of the one-letter branch, so "%tY"
     * matches whole with group 3 "tY", and "%-10.2f" gives groups "", "-10.2" and "f".
     */
    public static final Pattern FORMAT_SEQUENCE =
            Pattern.compile("%([0-9]+\\$|<?)([^a-zA-Z%]*)([[a-zA-Z%]&&[^tT]]|[tT][a-zA-Z])");

    private TextFormatter() {
    }
}

/*
 * Appends a number and a suffix to a caller's StringBuilder.
 */
package util;

/**
 * Builds a string from a number followed by a suffix.
 */
public final class StringAppendUtil {

    private StringAppendUtil() {
    }

    /**
     * Appends value, then suffix, to builder and returns what the builder then holds.
     */
    public static String append(int value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        // Returns everything in the builder, not just the new part: a builder holding "x" with
        // append(3, "px") gives "x3px".
        return builder.toString();
    }
}

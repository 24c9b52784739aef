/*
 * Joins two or four values into one string.
 */
package text;

/**
 * Joins log text pieces; null pieces are written as "null", as string concatenation does.
 */
public final class ConcatUtils {

    private ConcatUtils() {
    }

    public static String concat2(Object first, Object second) {
        // Starting with String.valueOf makes every following + a string concatenation; for
        // example, concat2(null, 5) gives "null5".
        return String.valueOf(first) + second;
    }

    public static String concat4Text(Object first, Object second, Object third, Object fourth) {
        return String.valueOf(first) + second + third + fourth;
    }
}

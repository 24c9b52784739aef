/*
 * Static helpers that concatenate two pieces, any number of pieces, or a prefix and an int.
 */
package app.text;

/**
 * Joins the pieces of a printed line. A null piece reads "null", as with string concatenation.
 */
public final class JoinUtils {

    private JoinUtils() {
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static String joinAll(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * The value with prefix in front of it, such as "-" before a returned quantity.
     */
    public static String prefixed(int value, String prefix) {
        // prefixed(5, "-") gives "-5"; a negative value keeps its own sign, so prefixed(-5, "-")
        // gives "--5".
        return prefix + value;
    }
}

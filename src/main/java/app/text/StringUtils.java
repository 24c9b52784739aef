/*
 * Concatenates any number of strings in argument order through one StringBuilder; calling it with
 * no parts gives an empty string.
 */
package app.text;

/**
 * 字符串拼接
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Joins the parts in order, as the + operator does (a null part gives "null").
     */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}

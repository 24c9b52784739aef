/*
 * Static string-building and small arithmetic helpers: the StringBuilder methods append their
 * arguments in parameter order and return either the builder or its full text, while the numeric
 * methods combine ints, floats and packed float pairs. Overloads that take a StringBuilder change
 * the caller's builder, so repeated calls on the same builder accumulate text.
 */
package app.text;

import android.util.Log;

import com.landicorp.android.scan.util.Util;

import java.io.IOException;

/**
 * Shared helpers for building strings.
 */
public abstract class ComposeUtils {

    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * The append order differs from the parameter order: ("p", 1, 2, "/", "!") gives "p1/2!".
     */
    public static StringBuilder newStringBuilder(String prefix, int value, int extra, String sep, String total) {
        return new StringBuilder(prefix).append(value).append(sep).append(extra).append(total);
    }

    public static StringBuilder concat(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * The stack trace is printed first, then an info-level log line made of Util.getMethodLine()
     * as text followed by message.
     */
    public static void logIoException(IOException e, String message, String tag) {
        e.printStackTrace();
        Log.i(tag, String.valueOf(Util.getMethodLine()).concat(message));
    }

    /**
     * Returns normally only for null; any non-null value throws ClassCastException.
     */
    public static void nullError(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static boolean hasError(Object value) {
        return value != null;
    }

    /**
     * Plain int arithmetic, e.g. (5, 4, 2, 1) gives 6; results wrap on overflow.
     */
    public static int subtractInts(int a, int b, int c, int total) {
        return a + b - c - total;
    }

    /**
     * Each long packs two floats, x in the high 32 bits and y in the low 32, which are subtracted
     * pairwise, e.g. (3.0, 5.0) minus (1.0, 2.0) gives (2.0, 3.0); masking the low half keeps a
     * negative y bit pattern from sign-extending over x.
     */
    public static long subtractPacked(long a, long b) {
        float x = Float.intBitsToFloat((int) (a >> 32)) - Float.intBitsToFloat((int) (b >> 32));
        float y = Float.intBitsToFloat((int) (a & 4294967295L)) - Float.intBitsToFloat((int) (b & 4294967295L));
        int xBits = Float.floatToRawIntBits(x);
        long yBits = Float.floatToRawIntBits(y);
        long hi = (long) xBits << 32;
        long lo = yBits & 4294967295L;
        return hi | lo;
    }

    /**
     * E.g. (10, 4, 2, 1) gives (10 - 4) / 2 + 1 = 4; a zero minLength yields infinity or NaN under
     * float division.
     */
    public static float normalize(float fraction, float maxSize, float minLength, float styleSize) {
        return (fraction - maxSize) / minLength + styleSize;
    }

    /**
     * floatToIntBits maps every NaN to one canonical pattern, so all NaN values give the same
     * result.
     */
    public static int hashCombine(int state, float value, int hash) {
        return hash * (state + Float.floatToIntBits(value));
    }

    /**
     * E.g. (3, 31, 2, 1) gives 3 * 31 + 2 + 1 = 96.
     */
    public static int combineHash(int previousHash, int hash, int state, int value) {
        return previousHash * hash + state + value;
    }

    /**
     * Returns the builder's whole text, not just the appended part: a builder holding "a=" with
     * (7, ";") gives "a=7;".
     */
    public static String appendIntToString(int value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * suffix is appended after value, e.g. (7, "ms") adds "7ms".
     */
    public static String buildString(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * prefix comes first in the result, e.g. (5, "n=") gives "n=5".
     */
    public static String setAndBuild(Object object, String prefix) {
        return new StringBuilder(prefix).append(object).toString();
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    /**
     * The float is formatted by StringBuilder.append(float), so 1.5 with 'f' appends "1.5f".
     */
    public static String buildString(StringBuilder builder, float value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String buildString(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String buildString(StringBuilder builder, String value, String separator) {
        builder.append(value);
        builder.append(separator);
        return builder.toString();
    }

    public static String buildString(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    /**
     * The four strings are appended in order and the builder's entire contents are returned.
     */
    public static String concat(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    public static StringBuilder buildFormatted(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}

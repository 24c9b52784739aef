/*
 * Static argument and state checks that throw on failure, with an optional label used as the
 * exception message. The exception type follows the kind of check: bad arguments, empty arrays or
 * strings, and out-of-range values give IllegalArgumentException; checkTrue and checkFalse give
 * IllegalStateException; null references give NullPointerException; bad indexes give
 * IndexOutOfBoundsException. The empty checks treat null as empty. checkInRange and
 * checkNotInRange only return a boolean.
 */
package com.landicorp.android.eptapi.utils;

public final class Precondition {
    /**
     * Chooses the message by the first failing cause. Index -1 gives " (-1) must not be
     * negative.", and index 5 with size 3 gives " (5) must be less than size: 3." The leading
     * space comes from a null label turned into an empty one.
     */
    private static String badElementIndex(int index, int size, String label) {
        if (label == null) {
            label = "";
        }
        if (index < 0) {
            return label + " (" + index + ") must not be negative.";
        } else if (size < 0) {
            return label + " negative size: " + size + '.';
        } else {
            return label + " (" + index + ") must be less than size: " + size + '.';
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArraySize(byte[] array, int expectedSize) {
        checkArraySize(array, expectedSize, null);
    }

    public static void checkElementIndex(int index, int size) {
        checkElementIndex(index, size, null);
    }

    public static void checkFalse(boolean condition) {
        checkTrue(!condition);
    }

    /**
     * Both bounds are inclusive: checkInRange(10, 0, 10) is true, while 11 is not.
     */
    public static boolean checkInRange(long value, long min, long max) {
        return value >= min && value <= max;
    }

    public static void checkNotEmpty(byte[] array) {
        checkNotEmpty(array, null);
    }

    /**
     * Exact complement of checkInRange, so values equal to either bound count as in range.
     */
    public static boolean checkNotInRange(long value, long min, long max) {
        return value < min || value > max;
    }

    public static <T> void checkNotNull(T reference) {
        // Calling getClass on null throws a NullPointerException with no message; for any other
        // value the call has no effect.
        reference.getClass();
    }

    public static <T> void checkNotNullEmpty(T[] array) {
        if (array == null || array.length == 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkRange(long value, long min, long max) {
        if (!checkInRange(value, min, max)) {
            throw new IllegalArgumentException(format(value, min, max, null));
        }
    }

    public static void checkTrue(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    private static String format(byte[] array, int expectedSize, String label) {
        String prefix = label != null ? label.concat("") : "";
        // Reads array.length, so the caller must already have ruled out a null array, as
        // checkArraySize does.
        return prefix + "expected size:<" + expectedSize + "> but real size:<" + array.length + ">";
    }

    public static void checkArgument(boolean condition, String label) {
        if (!condition) {
            throw new IllegalArgumentException(format(label));
        }
    }

    public static void checkArraySize(byte[] array, int expectedSize, String label) {
        if (array == null) {
            // A null array fails as NullPointerException before any length comparison; a length
            // mismatch fails as IllegalArgumentException.
            throw new NullPointerException(format(label));
        } else if (array.length != expectedSize) {
            throw new IllegalArgumentException(format(array, expectedSize, label));
        }
    }

    public static void checkElementIndex(int index, int size, String label) {
        // Valid indexes are 0 to size - 1; a size of zero or less rejects every index.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(badElementIndex(index, size, label));
        }
    }

    public static void checkFalse(boolean condition, String label) {
        checkTrue(!condition, label);
    }

    public static void checkNotEmpty(byte[] array, String label) {
        if (array == null || array.length == 0) {
            throw new IllegalArgumentException(format(label));
        }
    }

    public static <T> void checkNotNull(T reference, String label) {
        if (reference == null) {
            throw new NullPointerException(format(label));
        }
    }

    public static void checkTrue(boolean condition, String label) {
        if (!condition) {
            throw new IllegalStateException(format(label));
        }
    }

    public static <T> void checkNotNullEmpty(T[] array, String label) {
        if (array == null || array.length == 0) {
            throw new IllegalArgumentException(format(label));
        }
    }

    public static void checkRange(long value, long min, long max, String label) {
        if (!checkInRange(value, min, max)) {
            throw new IllegalArgumentException(format(value, min, max, label));
        }
    }

    public static void checkNotEmpty(String text) {
        checkNotEmpty(text, null);
    }

    private static String format(String label) {
        // A null label yields an empty message rather than the text null.
        return label == null ? "" : label;
    }

    /**
     * Private constructor, so the class cannot be instantiated from outside.
     */
    private Precondition() {
    }

    public static void checkNotEmpty(String text, String label) {
        if (text == null || text.length() == 0) {
            throw new IllegalArgumentException(format(label));
        }
    }

    public static String format(long value, long min, long max, String label) {
        // With a label, one space separates it from the rest. Label "amount", value -1 and range 0
        // to 100 give "amount actual:<-1> but range:[0, 100]".
        String prefix = label != null ? label.concat(" ") : "";
        return prefix + "actual:<" + value + "> but range:[" + min + ", " + max + "]";
    }
}

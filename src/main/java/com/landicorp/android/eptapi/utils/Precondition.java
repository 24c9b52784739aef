package com.landicorp.android.eptapi.utils;

import java.util.Locale;

public final class Precondition {
    /**
     * A negative index is reported before a negative size. With a null label, index 5 and size 3
     * give " (5) must be less than size: 3.", with a leading space.
     */
    private static String badElementIndex(int i, int i2, String str) {
        if (str == null) {
            str = "";
        }
        if (i < 0) {
            Locale locale = Locale.US;
            return str + " (" + i + ") must not be negative.";
        } else if (i2 < 0) {
            Locale locale2 = Locale.US;
            return str + " negative size: " + i2 + '.';
        } else {
            Locale locale3 = Locale.US;
            return str + " (" + i + ") must be less than size: " + i2 + '.';
        }
    }

    /**
     * checkArgument throws IllegalArgumentException, while checkTrue and checkFalse throw
     * IllegalStateException. Pick by which exception callers catch.
     */
    public static void checkArgument(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArraySize(byte[] bArr, int i) {
        checkArraySize(bArr, i, null);
    }

    public static void checkElementIndex(int i, int i2) {
        checkElementIndex(i, i2, null);
    }

    public static void checkFalse(boolean z) {
        checkTrue(!z);
    }

    /**
     * Both bounds are inclusive: (5, 1, 5) is true. This only reports the result and never throws.
     */
    public static boolean checkInRange(long j, long j2, long j3) {
        return j >= j2 && j <= j3;
    }

    public static void checkNotEmpty(byte[] bArr) {
        checkNotEmpty(bArr, null);
    }

    public static boolean checkNotInRange(long j, long j2, long j3) {
        return j < j2 || j > j3;
    }

    public static <T> void checkNotNull(T t) {
        // A null argument fails on getClass(), giving a NullPointerException with no message. The
        // two-argument form adds a label.
        t.getClass();
    }

    public static <T> void checkNotNullEmpty(T[] tArr) {
        if (tArr == null || tArr.length == 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkRange(long j, long j2, long j3) {
        if (!checkInRange(j, j2, j3)) {
            throw new IllegalArgumentException(format(j, j2, j3, (String) null));
        }
    }

    public static void checkTrue(boolean z) {
        if (!z) {
            throw new IllegalStateException();
        }
    }

    private static String format(byte[] bArr, int i, String str) {
        // No separator is added, so the label "buf" gives "bufexpected size:<4> but real
        // size:<3>".
        String concat = str != null ? str.concat("") : "";
        return concat + "expected size:<" + i + "> but real size:<" + bArr.length + ">";
    }

    public static void checkArgument(boolean z, String str) {
        if (!z) {
            throw new IllegalArgumentException(format(str));
        }
    }

    public static void checkArraySize(byte[] bArr, int i, String str) {
        // A null array gives NullPointerException, and a length mismatch gives
        // IllegalArgumentException.
        if (bArr == null) {
            throw new NullPointerException(format(str));
        } else if (bArr.length != i) {
            throw new IllegalArgumentException(format(bArr, i, str));
        }
    }

    public static void checkElementIndex(int i, int i2, String str) {
        // Valid indexes are 0 to i2 - 1; an i2 of zero or less rejects every index.
        if (i < 0 || i >= i2) {
            throw new IndexOutOfBoundsException(badElementIndex(i, i2, str));
        }
    }

    public static void checkFalse(boolean z, String str) {
        checkTrue(!z, str);
    }

    public static void checkNotEmpty(byte[] bArr, String str) {
        if (bArr == null || bArr.length == 0) {
            throw new IllegalArgumentException(format(str));
        }
    }

    public static <T> void checkNotNull(T t, String str) {
        if (t == null) {
            throw new NullPointerException(format(str));
        }
    }

    public static void checkTrue(boolean z, String str) {
        if (!z) {
            throw new IllegalStateException(format(str));
        }
    }

    public static <T> void checkNotNullEmpty(T[] tArr, String str) {
        if (tArr == null || tArr.length == 0) {
            throw new IllegalArgumentException(format(str));
        }
    }

    public static void checkRange(long j, long j2, long j3, String str) {
        if (!checkInRange(j, j2, j3)) {
            throw new IllegalArgumentException(format(j, j2, j3, str));
        }
    }

    public static void checkNotEmpty(String str) {
        checkNotEmpty(str, null);
    }

    /**
     * A null label becomes an empty message rather than a null one.
     */
    private static String format(String str) {
        return str == null ? "" : str;
    }

    private Precondition() {
    }

    public static void checkNotEmpty(String str, String str2) {
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException(format(str2));
        }
    }

    public static String format(long j, long j2, long j3, String str) {
        String concat = str != null ? str.concat(" ") : "";
        // format(7, 1, 5, "amount") gives "amount actual:<7> but range:[1, 5]".
        return concat + "actual:<" + j + "> but range:[" + j2 + ", " + j3 + "]";
    }
}

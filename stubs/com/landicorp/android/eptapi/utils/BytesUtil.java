// Stand-in for the Landi POS SDK (com.landicorp.android.eptapi.utils.BytesUtil): byte array helpers.
package com.landicorp.android.eptapi.utils;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class BytesUtil {
    private BytesUtil() {
    }

    /** Packed BCD digits to their number, e.g. {0x01, 0x23} gives 123. */
    public static int bcd2Int(byte[] bcd) {
        int value = 0;
        for (byte b : bcd) {
            value = value * 100 + ((b >> 4) & 0x0F) * 10 + (b & 0x0F);
        }
        return value;
    }

    public static byte[] subBytes(byte[] data, int offset, int length) {
        return Arrays.copyOfRange(data, offset, offset + length);
    }

    /** GBK bytes to text. */
    public static String fromBytes(byte[] data) {
        return new String(data, Charset.forName("GBK"));
    }
}

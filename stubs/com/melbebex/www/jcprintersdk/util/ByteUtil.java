// Stand-in for the label-printer SDK's byte helpers (com.melbebex.www.jcprintersdk.util.ByteUtil): unsigned
// bytes, big-endian ints, hex text for logs and RFID ids, and the bit packing of the compressed image packet.
package com.melbebex.www.jcprintersdk.util;

import java.util.ArrayList;
import java.util.List;

public final class ByteUtil {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private ByteUtil() {
    }

    /** The byte read as unsigned (0..255). */
    public static int byte2int(byte b) {
        return b & 0xFF;
    }

    /** The int as four big-endian bytes. */
    public static byte[] int2ByteArray(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    /** The value in as few big-endian bytes as it needs: one up to 255, else two. */
    public static byte[] getHexByOctal(int value) {
        if (value > 255) {
            return new byte[]{(byte) (value >>> 8), (byte) value};
        }
        return new byte[]{(byte) value};
    }

    /** Each run of 8 flag bytes (non-zero: set) as one value, the first flag in the highest bit. */
    public static List<Integer> getString(byte[] flags) {
        List<Integer> values = new ArrayList<>();
        for (int start = 0; start < flags.length; start += 8) {
            int value = 0;
            for (int bit = 0; bit < 8; bit++) {
                value <<= 1;
                if (start + bit < flags.length && flags[start + bit] != 0) {
                    value |= 1;
                }
            }
            values.add(value);
        }
        return values;
    }

    private static String hex(byte[] bytes, String separator) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 3);
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(HEX[(bytes[i] >> 4) & 0x0F]).append(HEX[bytes[i] & 0x0F]);
        }
        return sb.toString();
    }

    /** Hex bytes parted by spaces, for logs. */
    public static String toHexLog(byte[] bytes) {
        return hex(bytes, " ");
    }

    public static String toHex(byte[] bytes) {
        return hex(bytes, "");
    }

    /** An RFID id as upper-case hex with no separators. */
    public static String convertRFIDBytesToString(byte[] bytes) {
        return hex(bytes, "");
    }
}

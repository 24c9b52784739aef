// Stand-in for the label-printer SDK's reply parser (com.melbebex.www.jcprintersdk.util.DataResolveUtil):
// finds a frame head in the bytes read from the printer.
package com.melbebex.www.jcprintersdk.util;

public final class DataResolveUtil {
    private DataResolveUtil() {
    }

    /** Index of the first occurrence of head in data, or -1. */
    public static int getByteIndexOf(byte[] data, byte[] head) {
        if (data == null || head == null || head.length == 0) {
            return -1;
        }
        outer:
        for (int i = 0; i + head.length <= data.length; i++) {
            for (int j = 0; j < head.length; j++) {
                if (data[i + j] != head[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}

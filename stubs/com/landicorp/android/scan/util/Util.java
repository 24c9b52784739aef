// Stand-in for the Landi scan SDK (com.landicorp.android.scan.util.Util): log helpers.
package com.landicorp.android.scan.util;

public final class Util {
    private Util() {
    }

    /** "[method:line] " of the caller, to start a log line. */
    public static String getMethodLine() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (stack.length < 2) {
            return "";
        }
        return "[" + stack[1].getMethodName() + ":" + stack[1].getLineNumber() + "] ";
    }

    /** The bytes in hex, separated by spaces when withSpace is set. */
    public static String byte2string(byte[] data, boolean withSpace) {
        StringBuilder text = new StringBuilder();
        for (byte b : data) {
            if (withSpace && text.length() > 0) {
                text.append(' ');
            }
            text.append(String.format("%02X", b & 0xFF));
        }
        return text.toString();
    }
}

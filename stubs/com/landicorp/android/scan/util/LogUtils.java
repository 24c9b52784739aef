// Stand-in for the Landi scan SDK (com.landicorp.android.scan.util.LogUtils): logging through android.util.Log.
package com.landicorp.android.scan.util;

import android.util.Log;

public final class LogUtils {
    private static final int CHUNK = 3000;

    private LogUtils() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /** Logs a long text in pieces that the log accepts. */
    public static void printLargeData(String tag, String msg) {
        for (int start = 0; start < msg.length(); start += CHUNK) {
            Log.i(tag, msg.substring(start, Math.min(msg.length(), start + CHUNK)));
        }
    }
}

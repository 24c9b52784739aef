// Stand-in for the label-printer SDK's log (com.melbebex.www.jcprintersdk.PrintLog): each line is
// "method: message" under the caller's tag, written to the Android log.
package com.melbebex.www.jcprintersdk;

import android.util.Log;

public final class PrintLog {
    private PrintLog() {
    }

    private static String line(String method, Object msg) {
        if (msg instanceof Throwable) {
            return method + ": " + Log.getStackTraceString((Throwable) msg);
        }
        return method + ": " + msg;
    }

    public static void debug(String tag, String method, Object msg) {
        Log.d(tag, line(method, msg));
    }

    public static void d(String tag, String method, Object msg) {
        Log.d(tag, line(method, msg));
    }

    public static void log(String tag, String method, Object msg) {
        Log.d(tag, line(method, msg));
    }

    public static void info(String tag, String method, Object msg) {
        Log.i(tag, line(method, msg));
    }

    public static void i(String tag, String method, Object msg) {
        Log.i(tag, line(method, msg));
    }

    public static void warn(String tag, String method, Object msg) {
        Log.w(tag, line(method, msg));
    }

    public static void error(String tag, String method, Object msg) {
        Log.e(tag, line(method, msg));
    }
}

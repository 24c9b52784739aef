/*
 * These are thin stateless wrappers over android.util.Log. Message methods pass
 * String.valueOf(msg), so a null message logs as "null", while throwable methods let Log format
 * the stack trace.
 */
package logging;

import android.util.Log;

/**
 * Log of the face-pay and scan-pay (Zoloz) code: each line goes to logcat under its tag.
 */
public final class AshmenLog {

    private AshmenLog() {
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, Throwable t) {
        Log.w(tag, t);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, Throwable t) {
        // The empty message leaves the line with only the throwable's trace.
        Log.e(tag, "", t);
    }

    public static void exception(String tag, Throwable t) {
        Log.e(tag, "exception", t);
    }
}

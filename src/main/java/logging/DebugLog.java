/*
 * Printer debug text goes through AppLog at INFO, so it reaches both logcat and Logger2; a null
 * message logs as "null".
 */
package logging;

/**
 * Debug lines of the printer drivers: each message is logged under the tag given with it, or under
 * "DebugLog" when that tag is null or empty.
 */
public final class DebugLog {
    private static final String TAG = "DebugLog";

    public static void log(String msg, String tag) {
        AppLog.log(tag == null || tag.isEmpty() ? TAG : tag, String.valueOf(msg));
    }
}

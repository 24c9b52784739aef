/*
 * Sends each line to the Android system log, using tag "icod" when none is given.
 */
package log;

import android.util.Log;

public final class AndroidLogWriter implements LogWriter {

    @Override
    public final void println(int priority, String tag, String msg) {
        msg.getClass();
        Log.println(priority, tag == null ? "icod" : tag, msg);
    }

}

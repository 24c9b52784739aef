// Stand-in for the Landi POS SDK (com.landicorp.android.eptapi.log.Logger): a logger per class, writing
// through android.util.Log under the class's simple name.
package com.landicorp.android.eptapi.log;

import android.util.Log;

public final class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(Class<?> cls) {
        return new Logger(cls.getSimpleName());
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void warn(String message) {
        Log.w(tag, message);
    }

    public void error(String message) {
        Log.e(tag, message);
    }
}

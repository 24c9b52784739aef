// Stand-in for xUtils3 (org.xutils.common.util.LogUtil): error logging through android.util.Log.
package org.xutils.common.util;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void e(String msg, Throwable tr) {
        // Logs even outside debug mode, unlike xUtils.
        Log.e("xUtils", msg, tr);
    }
}

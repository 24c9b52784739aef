/*
 * Debounces clicks with three independent timestamps: a short check, a long check and a check with
 * a caller-given window. Each check answers true when called again within its window after the
 * last accepted call. An accepted call stores the current time; a rejected one does not, so the
 * window counts from the last accepted click, not the last attempt.
 */
package com.garsavel.merchantassistant.util;

public class ButtonUtils {
    private static long lastShortClickTime;
    private static long lastLongClickTime;
    private static long lastDiyClickTime;
    public static final long MIN_SHORT_DELAY_TIME = 400;
    public static final long MIN_LONG_DELAY_TIME = 1000;

    /**
     * 避免快速双击，按钮双击
     */
    public static boolean isFastDoubleClick(long diyDelayTime) {
        long time = System.currentTimeMillis();
        long delayTime = time - lastDiyClickTime;
        // A zero or negative gap (same millisecond, or the clock moved back) counts as a new
        // click. Example with window 400: last accepted at 1000, now 1300, gap 300 returns true;
        // at 1500 it returns false and stores 1500.
        if (0 < delayTime && delayTime < diyDelayTime) {
            return true;
        }
        lastDiyClickTime = time;
        return false;
    }

    /**
     * 避免快速双击，按钮双击
     */
    public static boolean isLongFastClick() {
        long time = System.currentTimeMillis();
        long delayTime = time - lastLongClickTime;
        if (0 < delayTime && delayTime < MIN_LONG_DELAY_TIME) {
            return true;
        }
        lastLongClickTime = time;
        return false;
    }

    /**
     * 避免快速双击，按钮双击
     * 而且要求是在ms内不能第二次点击(双击)
     */
    public static boolean isShortFastClick() {
        // Only this check locks on the class while it reads and updates its timestamp.
        synchronized (ButtonUtils.class) {
            long time = System.currentTimeMillis();
            long delayTime = time - lastShortClickTime;
            if (0 < delayTime && delayTime < MIN_SHORT_DELAY_TIME) {
                return true;
            }
            lastShortClickTime = time;
            return false;
        }
    }

    public static void refreshLastClickTime() {
        // Sets only the long-check timestamp, so an isLongFastClick within 1000 ms after this
        // returns true.
        lastLongClickTime = System.currentTimeMillis();
    }
}

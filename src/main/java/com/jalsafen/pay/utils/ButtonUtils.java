/*
 * One last click is shared across all buttons, and a different id always passes and becomes the
 * new last click. A blocked click leaves the stored time alone. With diff 1000, clicks at t, t+600
 * and t+1100 give false, true, false.
 */
package com.jalsafen.pay.utils;

/**
 * Drops a repeated click of the same button within a given time.
 */
public final class ButtonUtils {

    private static long lastClickTime;
    private static int lastButtonId = -1;

    private ButtonUtils() {
    }

    /** True when any button was clicked less than a second ago. */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1, 1000);
    }

    /** True when the button of this id was clicked less than diff ms ago. */
    public static boolean isFastDoubleClick(int buttonId, long diff) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD < diff) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}

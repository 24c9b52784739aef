// Stand-in for the label-printer SDK's bitmap helper (com.melbebex.www.jcprintersdk.util.BitmapFileUtils):
// how many dots to cut from a page so that its line fits the print head.
package com.melbebex.www.jcprintersdk.util;

public final class BitmapFileUtils {
    public static final int CUTTING_POSITION_BOTH_SIDES = 0;
    public static final int CUTTING_POSITION_LEFT = 1;
    public static final int CUTTING_POSITION_RIGHT = 2;

    private BitmapFileUtils() {
    }

    /**
     * Dots to cut so a line of the page fits maxPrintWidth: the line is the width, or the height when the
     * page is turned 90 or 270 degrees. Both sides share the excess (halved, rounded down); one side takes
     * it all. Zero or less means the page fits.
     */
    public static int getTrimming(int rotate, int width, int height, int cuttingPosition, int maxPrintWidth) {
        int line = (rotate == 90 || rotate == 270) ? height : width;
        int excess = line - maxPrintWidth;
        if (cuttingPosition == CUTTING_POSITION_BOTH_SIDES) {
            return excess / 2;
        }
        return excess;
    }
}

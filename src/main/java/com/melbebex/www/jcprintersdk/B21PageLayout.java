/*
 * Supplies page geometry for this printer model through one lazily created shared instance. It
 * fixes 8 pixels per millimetre and a 384-pixel maximum print width, which is 48 mm. Margin
 * offsets come from trimming the bitmap on both sides against that width, so changing the width
 * also changes the margins.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;

public class B21PageLayout extends ProtocolV3PrinterTask {

    /**
     * Volatile, so a thread that skips the lock in getInstance never sees a half-built instance.
     */
    public static volatile B21PageLayout instance = null;

    public static B21PageLayout getInstance() {
        if (instance == null) {
            synchronized (B21PageLayout.class) {
                if (instance == null) {
                    instance = new B21PageLayout();
                }
            }
        }
        return instance;
    }

    @Override
    public int[] computeMarginOffsets(int printDirection, int bitmapWidth, double density, double labelWidthMM) {
        // Density and label width are truncated to int before trimming, so a label width of 48.9
        // mm is trimmed as 48 mm.
        int marginPx = BitmapFileUtils.getTrimming(
                bitmapWidth, (int) density, (int) labelWidthMM, BitmapFileUtils.CUTTING_POSITION_BOTH_SIDES, getMaxPrintWidth());
        if (marginPx > 0) {
            // The first entry is always 0, the second and fourth hold the same side margin, and
            // the third is the scale factor passed through mm2Pix.
            return new int[]{0, marginPx, mm2Pix(getScaleFactor(printDirection)), marginPx};
        } else {
            return new int[]{0, 0, mm2Pix(getScaleFactor(printDirection)), 0};
        }
    }

    public double getScaleFactor(int printDirection) {
        // Direction 2 gives 1 and every other direction gives 0, so only direction 2 adds
        // mm2Pix(1) to the third offset.
        return printDirection == 2 ? 1 : 0;
    }

    @Override
    public float getPixelsPerMm() {
        return 8.0F;
    }

    @Override
    public int getMaxPrintWidth() {
        return 384;
    }
}

/*
 * Supplies page geometry for a printer on the V3 protocol task base: 8 pixels per millimetre, a
 * maximum print width of 96 and margins made of trimming only. It holds one lazily created
 * instance.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;

public class PrintTaskV0 extends ProtocolV3PrinterTask {
    public static volatile PrintTaskV0 instance = null;

    public static PrintTaskV0 getInstance() {
        if (instance == null) {
            synchronized (PrintTaskV0.class) {
                if (instance == null) {
                    instance = new PrintTaskV0();
                }
            }
        }
        return instance;
    }

    @Override
    public float getPixelsPerMm() {
        return 8f;
    }

    @Override
    public int getMaxPrintWidth() {
        return 96;
    }

    @Override
    public int[] computeMarginOffsets(int qualityLevel, int labelWidthMm, double lpi, double spi) {
        // There is no leading offset, so the first and third values are always 0. A positive
        // getTrimming result fills the second and fourth.
        int mmlen = BitmapFileUtils.getTrimming(labelWidthMm, (int) lpi, (int) spi, BitmapFileUtils.CUTTING_POSITION_BOTH_SIDES, getMaxPrintWidth());
        if (mmlen > 0) {
            return new int[]{0, mmlen, 0, mmlen};
        }
        return new int[]{0, 0, 0, 0};
    }
}

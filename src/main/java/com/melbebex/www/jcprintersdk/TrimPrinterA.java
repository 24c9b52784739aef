/*
 * Print task with a 384-dot maximum width at 8 pixels per mm, held as a lazily created singleton.
 * Its margin offsets add a third entry taken from the start margin.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;

public class TrimPrinterA extends AbstractV4PrintTask {

    public static volatile TrimPrinterA instance;

    public static TrimPrinterA getInstance() {
        if (instance == null) {
            synchronized (TrimPrinterA.class) {
                if (instance == null) {
                    instance = new TrimPrinterA();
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
        return 384;
    }

    /**
     * Only 2 gives 1; every other value gives 0.
     */
    public double getPaperFactor(int cuttingType) {
        if (cuttingType == 2) {
            return 1;
        }
        return 0;
    }

    @Override
    public int[] computeMarginOffsets(int startMarginMm, int endMarginMm, double startMarginDots, double endMarginDots) {
        int left = 0, top = 0;
        int blank = BitmapFileUtils.getTrimming(endMarginMm, (int) startMarginDots, (int) endMarginDots, BitmapFileUtils.CUTTING_POSITION_BOTH_SIDES, getMaxPrintWidth());
        if (blank > 0) {
            left = blank;
            top = blank;
        }
        // The third entry is mm2Pix of getPaperFactor(startMarginMm): it is mm2Pix(1) when
        // startMarginMm is 2 and mm2Pix(0) otherwise.
        return new int[]{0,
                left,
                mm2Pix(getPaperFactor(startMarginMm)),
                top};
    }
}

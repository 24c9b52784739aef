/*
 * Gives a printer on the V4 task base the same geometry and error remapping as PrintTaskB32V3.
 * That means 11.81 pixels per millimetre, an 864-pixel maximum width, margin offsets built from
 * getScaleFactor and getTrimming, and four remapped device error codes. It holds one lazily
 * created instance.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.printer.JCPrinter.PrinterException;
import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;

public class PrintTaskV2 extends AbstractV4PrintTask {

    public static volatile PrintTaskV2 instance = null;

    public static PrintTaskV2 getInstance() {
        if (instance == null) {
            synchronized (PrintTaskV2.class) {
                if (instance == null) {
                    instance = new PrintTaskV2();
                }
            }
        }
        return instance;
    }

    @Override
    public float getPixelsPerMm() {
        return 11.81f;
    }

    @Override
    public int getMaxPrintWidth() {
        return 864;
    }

    /**
     * Returns 1 for quality level 2 and 0 for any other level; mm2Pix turns it into the first and
     * third margin offsets.
     */
    public double getScaleFactor(int qualityLevel) {
        if (qualityLevel == 2) {
            return 1f;
        }
        return 0f;
    }

    @Override
    public int[] computeMarginOffsets(int qualityLevel, int labelWidthMm, double lpi, double spi) {
        // Trimming on both sides counts only when positive; e.g. quality 1 with trimming 0 gives
        // {mm2Pix(0), 0, mm2Pix(0), 0}.
        int mmlen = BitmapFileUtils.getTrimming(labelWidthMm, (int) lpi, (int) spi, BitmapFileUtils.CUTTING_POSITION_BOTH_SIDES, getMaxPrintWidth());
        if (mmlen > 0) {
            return new int[]{mm2Pix(getScaleFactor(qualityLevel)), mmlen, mm2Pix(getScaleFactor(qualityLevel)), mmlen};
        } else {
            return new int[]{mm2Pix(getScaleFactor(qualityLevel)), 0, mm2Pix(getScaleFactor(qualityLevel)), 0};
        }
    }

    @Override
    public void reportError(PrinterException printerException) {
        // Single-pass switch: 4352 ends as 3840, not 3072, because the cases do not chain. Codes
        // other than the four listed reach handleException unchanged.
        switch (printerException.errorCode) {
            case 4352:
                printerException.errorCode = 3840;
                break;

            case 3584:
                printerException.errorCode = 3328;
                break;

            case 3840:
                printerException.errorCode = 3072;
                break;

            case 2560:
                printerException.errorCode = 5120;
                break;
        }
        handleException(printerException);
    }
}

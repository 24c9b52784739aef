/*
 * Lazily created singleton task that fixes the print width at 128 and the scale at 11.81 pixels
 * per mm. It remaps one error code before passing it to the shared handler, and trims overflowing
 * images equally on both sides. Page sending is left to RequestExecutor.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;

public class ProtocolV2PrinterTask extends RequestExecutor {

    /**
     * Being volatile, a fully built instance is visible to other threads once the double-checked
     * null test below sees it set.
     */
    public static volatile ProtocolV2PrinterTask instance;

    public static ProtocolV2PrinterTask getInstance() {
        if (instance == null) {
            synchronized (ProtocolV2PrinterTask.class) {
                if (instance == null) {
                    instance = new ProtocolV2PrinterTask();
                }
            }
        }
        return instance;
    }

    @Override
    public int getMaxPrintWidth() {
        return 128;
    }

    @Override
    public float getPixelsPerMm() {
        return 11.81F;
    }

    @Override
    public void reportError(final JCPrinter.PrinterException printerException) {
        // 4352 is 0x1100 and is reported as 3840 (0x0f00); every other code passes through
        // unchanged.
        if (printerException.errorCode == 4352) {
            printerException.errorCode = 3840;
        }
        super.handleException(printerException);
    }

    @Override
    public int[] computeMarginOffsets(int printMode, int imageOrientation, double bitmapWidth, double bitmapHeight) {
        int w = (int) bitmapWidth;
        // If the image is wider than 128 pixels, the trimming from BitmapFileUtils is placed at
        // index 1 and index 3, and the other two entries stay 0.
        int trimming = BitmapFileUtils.getTrimming(imageOrientation, w, (int) bitmapHeight, BitmapFileUtils.CUTTING_POSITION_BOTH_SIDES, getMaxPrintWidth());

        if (trimming > 0) {
            return new int[]{0, trimming, 0, trimming};
        } else {
            return new int[]{0, 0, 0, 0};
        }
    }

    @Override
    public void sendPageTask(PageTask pageTask) {
        super.sendPageTask(pageTask);
    }
}

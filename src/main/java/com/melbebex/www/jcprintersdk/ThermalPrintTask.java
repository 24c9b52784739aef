/*
 * Shared ProtocolV3PrinterTask at 8 pixels per mm with a 192-pixel (24 mm) maximum width. Its
 * margin offsets only trim equal amounts from both sides.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;

public class ThermalPrintTask extends ProtocolV3PrinterTask {

    public static volatile ThermalPrintTask instance;

    public static ThermalPrintTask getInstance() {
        if (instance == null) {
            synchronized (ThermalPrintTask.class) {
                if (instance == null) {
                    instance = new ThermalPrintTask();
                }
            }
        }
        return instance;
    }

    @Override
    public int[] computeMarginOffsets(int cutResultScaleNumStr, int height, double b, double h) {
        // The both-sides trimming amount fills slots 1 and 3: a trim of 20 gives {0, 20, 0, 20},
        // and a trim of zero or less gives all zeros.
        int jcPrinterDeleteLeft = BitmapFileUtils.getTrimming(height, (int) b, (int) h, BitmapFileUtils.CUTTING_POSITION_BOTH_SIDES, getMaxPrintWidth());
        if (jcPrinterDeleteLeft > 0) {
            int jcPrinterMoveRight = jcPrinterDeleteLeft;
            return new int[]{0, jcPrinterMoveRight, 0, jcPrinterMoveRight};
        }else {
            return new int[]{0, 0, 0, 0};
        }
    }

    @Override
    public int getMaxPrintWidth() {
        return 192;
    }

    @Override
    public float getPixelsPerMm() {
        return 8F;
    }
}

/*
 * Shared ProtocolV3PrinterTask at 8 pixels per mm with a 576-pixel (72 mm) maximum width. Its
 * margin offsets trim the right edge and, for device type 2, reserve a leading margin along the
 * paper-feed direction.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;

public class PrintTaskSingleton extends ProtocolV3PrinterTask {
    public static PrintTaskSingleton getInstance() {
        if (null == instance) {
            synchronized (PrintTaskSingleton.class) {
                if (null == instance) {
                    instance = new PrintTaskSingleton();
                }
            }
        }
        return instance;
    }

    public static volatile PrintTaskSingleton instance = null;

    @Override
    public int[] computeMarginOffsets(int deviceType, int rotate, double totalWidth, double totalHeight) {
        // 右裁剪的归一化
        int marginX = BitmapFileUtils.getTrimming(rotate, (int)totalWidth, (int)totalHeight, BitmapFileUtils.CUTTING_POSITION_RIGHT, getMaxPrintWidth());
        // 保留距离不能超过走纸方向上的尺寸
        double marginMm = getMarginMm(deviceType);
        if (rotate == 90 || rotate == 270) {
            if (totalWidth < marginMm) {
                throw new JCPrinter.PrinterException(6148);
            }
        } else {
            if (totalHeight < marginMm) {
                throw new JCPrinter.PrinterException(6145);
            }

        }
        return new int[] {
                mm2Pix(marginMm),
                0,
                0,
                marginX,
        };
    }

    public double getMarginMm(int deviceType) {
        if (deviceType == 2) {
            return 6;
        }
        return 0;
    }

    @Override
    public float getPixelsPerMm() {
        return 8.0F;
    }

    @Override
    public int getMaxPrintWidth() {
        return 72 * 8;
    }
}

/*
 * Provides one shared label print task for a 384-pixel-wide head at 8 pixels per mm. The instance
 * is built lazily with double-checked locking on a volatile field. The task sends the page size
 * before each page and tells the base class how many pixels to crop on each side. The sides are
 * trimmed equally, and print direction 2 also crops 1 mm at the bottom.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;

public class SingletonLabelTask extends BasePrintTask2 {

    public static volatile SingletonLabelTask instance;

    public static SingletonLabelTask getInstance() {
        if (instance == null) {
            synchronized (SingletonLabelTask.class) {
                if (instance == null) {
                    instance = new SingletonLabelTask();
                }
            }
        }
        return instance;
    }

    @Override
    public void sendPageHeight(PageData pageData) {
        //发送页面大小
        int pageWidth = Math.min(384, pageData.printWidth);
        int errorCode = DataSend.sendPageSize(pageData.printHeight, pageWidth, outputStream, inputStream, callback);
        if (errorCode != 0) {
            throw new JCPrinter.PrinterException(5642);
        }
    }

    /**
     * 打印方向为2时底部留白的毫米数
     */
    public double getScaleFactor(int printDirection) {
        if (printDirection == 2) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 获取mm对应的像素点
     */
    @Override
    public float getPixelsPerMm() {
        return 8.0F;
    }

    /**
     * 获取最大打印宽度
     */
    @Override
    public int getMaxPrintWidth() {
        return 384;
    }

    /**
     * 返回{上, 左, 下, 右}需要裁掉的像素数
     */
    @Override
    public int[] computeMarginOffsets(int printDirection, int flip, double leftToRemove, double rightToRemove) {
        // The two removal amounts are truncated to int before getTrimming. One result trims left
        // and right alike, and a result of zero or less crops nothing sideways.
        int width = BitmapFileUtils.getTrimming(flip, (int) leftToRemove, (int) rightToRemove, BitmapFileUtils.CUTTING_POSITION_BOTH_SIDES, getMaxPrintWidth());
        if (width > 0) {
            return new int[]{0, width, mm2Pix(getScaleFactor(printDirection)), width};
        } else {
            return new int[]{0, 0, mm2Pix(getScaleFactor(printDirection)), 0};
        }
    }
}

/*
 * Singleton task on BasePrinter2 that sends each page's size through DataSend, with the width
 * capped at 384. It computes margins from the copy spacing of the print mode and trims overflowing
 * images on both sides. A failed size send is raised as PrinterException 5642.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;

public class ProtocolV3PrinterTask2 extends BasePrinter2 {
    /**
     * Read outside the lock in getInstance; volatile makes the published instance visible to other
     * threads.
     */
    public static volatile ProtocolV3PrinterTask2 instance;

    public static BasePrinter2 getInstance() {
        if (instance == null) {
            synchronized (ProtocolV3PrinterTask2.class) {
                if (instance == null) {
                    instance = new ProtocolV3PrinterTask2();
                }
            }
        }
        return instance;
    }

    @Override
    public void sendPageHeight(PageData pageData) {
        //页面特征信息
        int printHeader = Math.min(384, pageData.width);
        // For example, a 576-wide page is sent as 384 wide, while a 300-wide page keeps 300.
        int send = DataSend.sendPageSize(pageData.height, printHeader, outputStream, inputStream, callback);
        if (send != 0) {
            throw new JCPrinter.PrinterException(5642);
        }
    }

    @Override
    public int[] computeMarginOffsets(int printMode, int imageOrientation, double bitmapWidth, double bitmapHeight) {
        int trimming = BitmapFileUtils.getTrimming(imageOrientation, (int) bitmapWidth, (int) bitmapHeight, BitmapFileUtils.CUTTING_POSITION_BOTH_SIDES, getMaxPrintWidth());

        if (trimming > 0) {
            // The third entry is the mode's copy spacing, converted from millimetres to pixels by
            // mm2Pix, and it is set even when no trimming is needed.
            return new int[]{0, trimming, mm2Pix(getCopySpace(printMode)), trimming};
        } else {
            return new int[]{0, 0, mm2Pix(getCopySpace(printMode)), 0};
        }
    }
}

/*
 * Page print task that sends both page height and width to the printer and limits trimming to 192
 * dots. Its singleton is kept in the inherited instance field.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;

public class RendererPrinter extends PagePrintTask {

    public static PagePrintTask getInstance() {
        if (instance == null) {
            synchronized (RendererPrinter.class) {
                if (instance == null) {
                    instance = new RendererPrinter();
                }
            }
        }
        return instance;
    }

    @Override
    public void sendPageHeight(PageData pageData) {
        // Any nonzero result from sendPageSize stops the page with error 5642.
        if (DataSend.sendPageSize(pageData.height, pageData.width, outputStream, inputStream, callback) != 0) {
            throw new JCPrinter.PrinterException(5642);
        }
    }

    @Override
    public int getMaxPrintWidth() {
        return 192;
    }

    @Override
    public int[] computeMarginOffsets(int startMarginMm, int endMarginMm, double startMarginDots, double endMarginDots) {
        int left = 0, top = 0;
        // Same as the other tasks: a positive trim fills the second and fourth entries, and the
        // first and third stay 0.
        int blank = BitmapFileUtils.getTrimming(endMarginMm, (int) startMarginDots, (int) endMarginDots, BitmapFileUtils.CUTTING_POSITION_BOTH_SIDES, getMaxPrintWidth());
        if (blank > 0) {
            left = blank;
            top = blank;
        }
        return new int[]{0,
                left,
                0,
                top};
    }
}

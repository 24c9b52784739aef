/*
 * Subclass of BasePrintEngine that sends the page height and width together and widens trimming to
 * 192 dots. It inherits the engine's job states, polling and cancel handling.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;

public class TrimPrinterB extends BasePrintEngine {

    /**
     * This field hides BasePrintEngine.instance, so the two getInstance methods keep separate
     * singletons.
     */
    public static volatile TrimPrinterB instance;

    public static TrimPrinterB getInstance() {
        if (instance == null) {
            synchronized (TrimPrinterB.class) {
                if (instance == null) {
                    instance = new TrimPrinterB();
                }
            }
        }
        return instance;
    }

    @Override
    public void sendPageHeight(PageData pageData) {
        // Replaces the engine's height-only step; a nonzero result from sendPageSize fails the
        // page with 5642 inside printPage.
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
        // A positive trim, worked out against the 192-dot width, is used for both the second and
        // fourth entries.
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

/*
 * Fixes the print parameters for a 384-dot head at 8 pixels per mm, and sends the page-start
 * command with argument 16. A nonzero reply to that command ends the job in state 4 with error
 * 5637.
 */
package com.melbebex.www.jcprintersdk;

import app.net.CommonUtils;

import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;

public class BasePrinter2 extends BasePrintTask {

    @Override
    public int[] computeMarginOffsets(int deviceType, int rotate, double totalWidth, double totalHeight) {
        // In the result, the third entry is the margin from getMarginMm converted to pixels, and
        // the fourth is the trimming measured from the right-side cut position.
        int marginX = BitmapFileUtils.getTrimming(rotate, (int)totalWidth, (int)totalHeight, BitmapFileUtils.CUTTING_POSITION_RIGHT, getMaxPrintWidth());
        return new int[] {
                0,
                0,
                mm2Pix(getMarginMm(deviceType)),
                marginX,
        };
    }

    public double getMarginMm(int deviceType) {
        if (deviceType == 2) {
            return 1.0;
        }
        return 0;
    }

    @Override
    public float getPixelsPerMm() {
        return 8.0F;
    }

    @Override
    public void setTotalQuantityOfPrints(int quantity) {

    }

    @Override
    public void sendPageStart() {
        int result = DataSend.printPageStartInstructionSend(outputStream, inputStream, 16, callback);
        if (result != 0) {
            throw CommonUtils.INSTANCE.printerError(jobState, 4, 5637);
        }
        PrintLog.debug("B21PrintTask", "sendPageStart", "页开始成功");
    }

    @Override
    public int getMaxPrintWidth() {
        return 384;
    }
}

/*
 * Page setup for one label printer model, reached through a lazily created singleton: it reports 8
 * pixels per mm and a maximum print width of 576 pixels. computeMarginOffsets first gets the left
 * trimming from BitmapFileUtils, then checks that the page is long enough for the media height of
 * the cutting position. It returns offsets as {top, 0, 0, left}. sendPageStart sends the
 * page-start instruction and turns any nonzero status into a printer error.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.data.DataSend;
import app.net.CommonUtils;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;

//标签打印页面的设置
public class B3sPageSetup extends BasePrintTask {
    public static volatile B3sPageSetup instance = null;


    /**
     * Double-checked locking on the class; the volatile field makes a fully built instance visible
     * to other threads.
     */
    public static B3sPageSetup getInstance(){
        if(instance == null){
            synchronized (B3sPageSetup.class){
                if(instance == null){
                    instance = new B3sPageSetup();
                }
            }
        }
        return instance;
    }

    @Override
    public float getPixelsPerMm(){
        return 8;
    }

    @Override
    public int[] computeMarginOffsets(int cuttingPosition, int rotation, double pageWidth, double pageHeight) {
        int totalLeftOffset = BitmapFileUtils.getTrimming(rotation, (int) pageWidth, (int) pageHeight, BitmapFileUtils.CUTTING_POSITION_RIGHT, this.getMaxPrintWidth());
        double mediaHeight = getMediaHeight(cuttingPosition);
        // For 90 or 270 degree rotation the page is turned, so its width is the extent checked
        // against the media height.
        if (rotation != 90 && rotation != 270) {
            if (pageHeight < mediaHeight) {
                throw new JCPrinter.PrinterException(6145);
            }
        } else {
            if (pageWidth < mediaHeight) {
                throw new JCPrinter.PrinterException(6148);
            }
        }
        int topOffsetPixels = mm2Pix(mediaHeight);
        return new int[]{topOffsetPixels, 0, 0, totalLeftOffset};
    }

    /**
     * Cutting position 2 needs 6 mm; every other value gives 0, so a non-negative page size then
     * passes both checks.
     */
    public double getMediaHeight(int type){
        if(type == 2){
            return 6;
        }
        return 0;
    }


    @Override
    public int getMaxPrintWidth() { return 72 * 8;}

    @Override
    public boolean canStartPrint() {
        return true;
    }

    @Override
    public void setTotalQuantityOfPrints(int total) { }

    @Override
    public void sendPageStart() {
        int status = DataSend.printPageStartInstructionSend(outputStream, inputStream, 16, callback);
        if(status != 0) {
            throw CommonUtils.INSTANCE.printerError(jobState, 4, 5637);
        }
        PrintLog.info("B3SPrintTask","sendPageStart","页开始成功");
    }

}

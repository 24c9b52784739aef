// Stand-in for the label-printer SDK's print-job interface (com.melbebex.www.jcprintersdk.printerInterface
// .PrintTask): turns page images into printer data and runs a job over the printer's streams.
package com.melbebex.www.jcprintersdk.printerInterface;

import android.graphics.Bitmap;

import com.melbebex.www.jcprintersdk.PageTask;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;

import java.io.InputStream;
import java.io.OutputStream;

public interface PrintTask {
    int mm2Pix(double mm);

    void startJob(PrintCallback callback);

    void startJob(PrintCallback callback, InputStream inputStream, OutputStream outputStream);

    boolean cancelJob(OutputStream outputStream, InputStream inputStream, PrintCallback callback);

    boolean endJob(OutputStream outputStream, InputStream inputStream, PrintCallback callback);

    Object generatePageData(int rotation, byte[] imgData, int width, int height, int paddingTop, int paddingLeft,
                            int paddingBottom, int paddingRight, int paddingColor);

    Object generatePageData(int rotation, Bitmap bitmap, float bitmapPrintWidth, float bitmapPrintHeight,
                            int paddingColor, int paddingTop, int paddingLeft, int paddingBottom, int paddingRight);

    Object generatePageData(String drawPageInfo, String printerInfo, int pageIndex);

    PageTask getPagePrintTask();

    int getPageIndex();

    void commitData(PageTask pagePrintTask, String printerInfo, String drawPageInfo);

    void setTotalQuantityOfPrints(int totalQuantity);
}

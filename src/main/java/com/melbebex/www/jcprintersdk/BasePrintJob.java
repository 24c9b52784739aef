/*
 * Turns one label page into a black-and-white Android bitmap for the printer, from label JSON,
 * from a bitmap, or from a raw buffer of 4 bytes per pixel. Each generatePageData variant gets a
 * width×height pixel buffer (rendered by the NBCanvasImage API or passed in), crops the printer
 * margins returned by computeMargins, forces the caller's margin band to white, and turns every
 * other pixel black or white by its colour bytes. Subclasses supply the DPI, maximum width,
 * mm-to-pixel conversion and margin geometry. The JSON and bitmap variants report failures through
 * the callback stored by startJob, so startJob must run first; the raw-buffer variant throws
 * PrinterException to its caller instead.
 */
package com.melbebex.www.jcprintersdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.melbebex.www.jcprintersdk.bean.ImageParam;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;
import com.melbebex.www.jcprintersdk.util.Base64BitmapUtil;
import com.niimbot.canvas.image.NBCanvasImage;
import com.niimbot.canvas.image.NBCanvasImageApi;
import com.niimbot.canvas.image.NBCanvasImageApiSzwy;

import java.nio.ByteBuffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BasePrintJob implements PrintTask {

    /**
     * Set by startJob; the JSON and bitmap variants of generatePageData call onError on it without
     * a null check when they fail.
     */
    public PrintCallback callback;
    /**
     * Raised by cancelJob2 and cleared again by startJob.
     */
    public boolean jobCancelled = false;
    /**
     * Set to 3 when the JSON or bitmap variant of generatePageData catches a PrinterException.
     */
    public int printStatus = 0;
    public final Object lock = new Object();
    public int pageCount = 1;
    /**
     * Bound to the main looper, so runnables posted to it run on the Android UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Only raises the flag and returns true; none of the generatePageData variants read it, so a
     * page already being built is not interrupted.
     */
    public boolean cancelJob2() {
        this.jobCancelled = true;
        return true;
    }

    /**
     * Parses the printer JSON, renders printData through nPrintDrawMargin, then crops and
     * thresholds the result; returns a Bitmap, or null after reporting the error code through the
     * callback.
     */
    @Override
    public Object generatePageData(String printData, String printerImageProcessingInfo, int pageIndex) {
        try {
            try {
                JSONObject printerInfo = new JSONObject(printerImageProcessingInfo);
                JSONObject printerImageProcess = printerInfo.getJSONObject("printerImageProcessingInfo");
                // The value is discarded, but getInt throws when the key is missing or not
                // numeric, which ends as error 6656.
                printerImageProcess.getInt("printQuantity");
                double pageWidthInDouble = printerImageProcess.getDouble("width");
                double pageHeightInDouble = printerImageProcess.getDouble("height");
                // Width and height are in millimetres and must both be positive, else error 6147.
                if(pageWidthInDouble <= 0.0D || pageHeightInDouble <= 0.0D) {
                    throw new JCPrinter.PrinterException(6147);
                }

                // A missing orientation means 0; any value other than a right angle is rejected
                // with 6400.
                boolean hasRotation = printerImageProcess.has("orientation");
                int orientation = 0;
                if(hasRotation) {
                    orientation = printerImageProcess.getInt("orientation");
                }

                if(orientation != 0 && orientation != 90 && orientation != 180 && orientation != 270) {
                    throw new JCPrinter.PrinterException(6400);
                }

                int pageWidth = this.mm2Pix(pageWidthInDouble);
                int pageHeight = this.mm2Pix(pageHeightInDouble);
                // Result holds pixel counts cropped from the rendered image: index 0 top, 1 left,
                // 2 bottom, 3 right.
                int[] marginpix = this.computeMargins(pageIndex, orientation, pageWidth, pageHeight);
                //下标0、2为上下边距，下标1、3为左右边距
                float margin[] = null;
                //偏移量
                int offSetX, offSetY;

                PrintLog.log("m0", "generatePageData", "SDK测试-开始生成数据，打印数据为:" + printData + ",打印机信息数据为:" + printerInfo.toString());

                /* 处理边距优化 */
                float[] margins = new float[] {0.0F,0.0F,0.0F,0.0F};
                // Without a margin key all four margins stay 0; with one it must hold exactly four
                // non-negative millimetre values, else 5376.
                if (printerImageProcess.has("margin")) {
                    JSONArray marginPoint = printerImageProcess.getJSONArray("margin");
                    if (marginPoint.length() != 4) {
                        throw new JCPrinter.PrinterException(5376);
                    }

                    for (int i = 0; i < marginPoint.length(); i++) {
                        if (marginPoint.getDouble(i) < 0) {
                            throw new JCPrinter.PrinterException(5376);
                        }

                        margins[i] = (float) marginPoint.getDouble(i);
                    }
                }
                margin = new float[]{
                        margins[0],// 上边距
                        margins[1],// 左边距
                        margins[2],// 下边距
                        margins[3]// 右边距
                };
                // horizontalOffset is stored in offSetY and verticalOffset in offSetX, so the pair
                // handed to the renderer is {verticalOffset, horizontalOffset}; missing keys give
                // 0.
                offSetY = printerImageProcess.optInt("horizontalOffset");//左右偏移量
                offSetX = printerImageProcess.optInt("verticalOffset");//上下偏移量

                /* 处理边距优化结束 */
                if (margin[1] + margin[3] > pageWidthInDouble
                        || margin[0] + margin[2] > pageHeightInDouble
                        || margin[0] < 0 || margin[1] < 0
                        || margin[2] < 0 || margin[3] < 0) {
                    // Reached when left+right margins exceed the page width or top+bottom exceed
                    // the height, in millimetres; e.g. a 40 mm wide page with left 25 and right 20
                    // fails.
                    throw new JCPrinter.PrinterException(5376);
                }

                // Renders the label at getDpi in both axes; its data is read below as 4 bytes per
                // pixel, row after row, width×height pixels.
                NBCanvasImage nbcanvas = NBCanvasImageApi.nPrintDrawMargin(orientation, printData, this.getDpi(), this.getDpi(),
                        false, margin,
                        new float[]{offSetX,offSetY},new int[]{255, 0, 0, 0,});/* 边距优化方法 */

                byte[] bytes;
                // A missing canvas or pixel array, or one shorter than the product checked here,
                // ends in error 6656.
                if (nbcanvas == null || (bytes = nbcanvas.data) == null || (bytes.length) < (pageWidthInDouble * Integer.BYTES * pageHeightInDouble)) {
                    throw new JCPrinter.PrinterException(6656);
                }

                int actulaWidth = nbcanvas.width;
                int actualHeight = nbcanvas.height;
                if (actulaWidth <= 0 || actualHeight <= 0) {
                    throw new JCPrinter.PrinterException(6147);
                }

                // actualPageWidth and actualPageHeight are exclusive right and bottom bounds of
                // the kept area; e.g. a 400×240 render with marginpix {8,8,8,8} keeps x 8..391 and
                // y 8..231, so the buffer is 384×224 = 86016 bytes, one per kept pixel.
                int actualPageWidth = actulaWidth - marginpix[3];
                int actualPageHeight = actualHeight - marginpix[2];
                int actualPageLongth = (actualPageWidth - marginpix[1]) * (actualPageHeight - marginpix[0]);
                ByteBuffer mImgBuffer = ByteBuffer.allocate(actualPageLongth);

                byte[] nbcanvasData = nbcanvas.data;

                int heightIndex = 0;
                // Walks rows until heightIndex reaches actualHeight, then builds the bitmap from
                // the filled buffer and returns from inside the loop.
                while (true) {
                    int widthIndex;
                    if (heightIndex >= actualHeight) {
                        ImageParam imageParam = new ImageParam();
                        // These sizes equal the kept area, so width×height matches the buffer
                        // length and createBitmap gets exactly one colour per pixel.
                        imageParam.width = nbcanvas.width - marginpix[1] - marginpix[3];
                        imageParam.height = nbcanvas.height - marginpix[0] - marginpix[2];
                        imageParam.data = mImgBuffer.array();
                        int[] mMonoBitPixels = new int[imageParam.data.length];

                        for (int index = 0; index < mMonoBitPixels.length; ++index) {
                            byte dataBit = imageParam.data[index];
                            int rgb;
                            // Byte 0 becomes black and any other value, here only -1, becomes
                            // white.
                            if (dataBit == 0) {
                                rgb = Color.rgb(0, 0, 0);
                            } else {
                                rgb = Color.rgb(255, 255, 255);
                            }

                            mMonoBitPixels[index] = rgb;
                        }

                        return Bitmap.createBitmap(mMonoBitPixels, imageParam.width, imageParam.height, Bitmap.Config.ARGB_8888);
                    }

                    widthIndex = 0;

                    while (widthIndex < actulaWidth) {
                        // Pixels in the printer margins are skipped without writing, which keeps
                        // the buffer length equal to the kept area.
                        if (widthIndex < marginpix[1] || widthIndex >= actualPageWidth || heightIndex < marginpix[0] || heightIndex >= actualPageHeight) {
                            ++widthIndex;
                            continue;
                        }

                        boolean r;
                        // Pixels inside the caller's margins, converted from mm with mm2Pix, are
                        // forced white whatever the rendered content.
                        if (widthIndex < marginpix[1] + mm2Pix(margin[1]) || widthIndex > actualPageWidth - mm2Pix(margin[3]) ||
                                heightIndex < marginpix[0] + mm2Pix(margin[0]) || heightIndex >= actualPageHeight - mm2Pix(margin[2])) {
                            r = true;
                        } else {
                            r = false;
                        }

                        boolean b = false;
                        // Byte offset of pixel (x, y) is (y·width + x)·4; e.g. x 10, y 2 on a
                        // 400-pixel row gives (800+10)·4 = 3240.
                        int dataIndex = actulaWidth * heightIndex + widthIndex;
                        dataIndex = dataIndex * 4;

                        try {
                            // White only when bytes 1, 2 and 3 of the pixel are all 0xFF (-1 as a
                            // signed byte); byte 0 is not looked at, so any other colour prints
                            // black.
                            b = nbcanvasData[dataIndex + 1] == -1 && nbcanvasData[dataIndex + 2] == -1 && nbcanvasData[dataIndex + 3] == -1;
                        } catch (Exception ex) {
                            // 读取失败时按白色处理
                            b = true;
                        }

                        byte srcData = 0;
                        if (r) {
                            srcData = -1;
                        } else {
                            byte srcData1 = 0;
                            if (b) {
                                srcData1 = -1;//颜色
                            }
                            srcData = srcData1;
                        }
                        // Each put advances the buffer position, so bytes land row-major in the
                        // order the bitmap expects.
                        mImgBuffer.put(srcData);

                        ++widthIndex;
                    }

                    ++heightIndex;
                }
            } catch (JSONException jsonException) {
                // Any missing key or wrong JSON type is turned into error 6656 and reported like
                // the other failures.
                throw new JCPrinter.PrinterException(6656);
            }
        } catch (JCPrinter.PrinterException printerException) {
            // Needs startJob to have set callback; the caller receives null in place of a bitmap.
            this.printStatus = 3;
            this.callback.onError(printerException.errorCode);
            return null;
        }
    }

    /**
     * Must be called before the JSON or bitmap variant of generatePageData, because their error
     * path uses this callback.
     */
    @Override
    public void startJob(PrintCallback printCallback) {
        this.callback = printCallback;
        this.jobCancelled = false;
    }

    /**
     * Unlike the generatePageData error paths, this checks callback for null and drops the code
     * when none is set.
     */
    public void reportError(int errorCode) {
        if(this.callback != null) {
            this.callback.onError(errorCode);
        }

    }

    /**
     * Does nothing in this class; the quantity is not stored.
     */
    @Override
    public void setTotalQuantityOfPrints(int totalQuantity) {
    }

    /**
     * Pastes the bitmap onto a white page, turns it into label JSON, then renders, crops and
     * thresholds it like the JSON variant, with margins in mm and zero offset; returns null after
     * reporting through the callback on error.
     */
    @Override
    public Object generatePageData(int rotate, Bitmap bitmap, float pageWidth, float pageHeight, int shift, int margin_top, int margin_left, int margin_bottom, int margin_right) {
        boolean r;
        try {

            if (rotate != 0 && rotate != 90 && rotate != 180 && rotate != 270) {
                throw new JCPrinter.PrinterException(6400);
            }

            // The page canvas is sized from mm with mm2Pix; the source bitmap is drawn at the
            // top-left, so a smaller one is padded with white and a larger one is clipped.
            Bitmap newBmp = Bitmap.createBitmap(mm2Pix(pageWidth), mm2Pix(pageHeight), Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(newBmp);
            cv.drawColor(Color.WHITE);
            cv.drawBitmap(bitmap, 0, 0, null);
            int[] marginpix = this.computeMargins(rotate, rotate, mm2Pix(pageWidth), mm2Pix(pageHeight));

            // These static calls pass no handle between them, so the board set up here is what
            // DrawLableImage fills and GenerateLableJson serialises; keep them in this order.
            NBCanvasImageApiSzwy.InitDrawingBoard(pageWidth, pageHeight, rotate, new String[0]);
            // The page bitmap is sent as Base64 and placed at 0,0 over the full page size in mm.
            NBCanvasImageApiSzwy.DrawLableImage(Base64BitmapUtil.bitmapToBase64(newBmp), 0.0F, 0.0F, pageWidth, pageHeight, 0, 1, 127.0F);
            byte[] labelJson = NBCanvasImageApiSzwy.GenerateLableJson();
            // new String uses the platform default charset to read the generated label bytes.
            NBCanvasImage nbcanvas = NBCanvasImageApi.nPrintDrawMargin(rotate, new String(labelJson), this.getDpi(), this.getDpi(),
                    false, new float[]{
                            margin_top,// 上边距
                            margin_left,// 左边距
                            margin_bottom,// 下边距
                            margin_right// 右边距
                    }, new float[]{0, 0}, new int[]{255, 0, 0, 0,});

            byte[] nbcanvasData;
            // Here the check is in rendered pixels, so the array holds at least 4 bytes for every
            // pixel and each read below stays inside it.
            if (nbcanvas == null || (nbcanvasData = nbcanvas.data) == null || (nbcanvasData.length) < (nbcanvas.width * Integer.BYTES * nbcanvas.height)) {
                throw new JCPrinter.PrinterException(6656);
            }

            int actulaWidth = nbcanvas.width;
            int actualHeight = nbcanvas.height;
            // A render with a non-positive width or height is rejected with 6147.
            if (actulaWidth <= 0 || actualHeight <= 0) {
                throw new JCPrinter.PrinterException(6147);
            }

            int actualPageWidth = actulaWidth - marginpix[3];
            int actualPageHeight = actualHeight - marginpix[2];
            int actualPageLongth = (actualPageWidth - marginpix[1]) * (actualPageHeight - marginpix[0]);
            ByteBuffer mImgBuffer = ByteBuffer.allocate(actualPageLongth);

            int heightIndex = 0;
            while (true) {
                int widthIndex;
                // Same finish as the JSON variant: one byte per kept pixel becomes black for 0 and
                // white otherwise.
                if (heightIndex >= actualHeight) {
                    ImageParam imageParam = new ImageParam();
                    imageParam.width = nbcanvas.width - marginpix[1] - marginpix[3];
                    imageParam.height = nbcanvas.height - marginpix[0] - marginpix[2];
                    imageParam.data = mImgBuffer.array();
                    int[] mMonoBitPixels = new int[imageParam.data.length];

                    for (int index = 0; index < mMonoBitPixels.length; ++index) {
                        byte dataBit = imageParam.data[index];
                        int rgb;
                        if (dataBit == 0) {
                            rgb = Color.rgb(0, 0, 0);
                        } else {
                            rgb = Color.rgb(255, 255, 255);
                        }

                        mMonoBitPixels[index] = rgb;
                    }

                    return Bitmap.createBitmap(mMonoBitPixels, imageParam.width, imageParam.height, Bitmap.Config.ARGB_8888);
                }

                widthIndex = 0;

                while (widthIndex < actulaWidth) {
                    if (widthIndex < marginpix[1] || widthIndex >= actualPageWidth || heightIndex < marginpix[0] || heightIndex >= actualPageHeight) {
                        ++widthIndex;
                        continue;
                    }

                    // Pixels within the caller's mm margins are forced white.
                    if (widthIndex < marginpix[1] + mm2Pix(margin_left) || widthIndex > actualPageWidth - mm2Pix(margin_right) ||
                            heightIndex < marginpix[0] + mm2Pix(margin_top) || heightIndex >= actualPageHeight - mm2Pix(margin_bottom)) {
                        r = true;
                    } else {
                        r = false;
                    }

                    boolean b = false;
                    int dataIndex = actulaWidth * heightIndex + widthIndex;
                    dataIndex = dataIndex * 4;

                    try {
                        // Same threshold as the JSON variant: white only when bytes 1 to 3 are all
                        // 0xFF.
                        b = nbcanvasData[dataIndex + 1] == -1 && nbcanvasData[dataIndex + 2] == -1 && nbcanvasData[dataIndex + 3] == -1;
                    } catch (Exception ex) {
                        // 读取失败时按白色处理
                        b = true;
                    }

                    byte srcData = 0;
                    if (r) {
                        srcData = -1;
                    } else {
                        byte srcData1 = 0;
                        if (b) {
                            srcData1 = -1;
                        }
                        srcData = srcData1;
                    }
                    mImgBuffer.put(srcData);

                    ++widthIndex;
                }

                ++heightIndex;
            }
        } catch (
                JCPrinter.PrinterException e) {
            // Needs the callback from startJob; null is returned in place of a bitmap.
            printStatus = 3;
            callback.onError(e.errorCode);
            return null;
        }

    }

    /**
     * Dots per inch handed to the renderer for both axes.
     */
    public abstract int getDpi();

    /**
     * Only the raw-buffer variant checks the cropped width against this.
     */
    public abstract int getMaxPrintWidth();

    @Override
    public abstract int mm2Pix(double mm);

    /**
     * Returns four pixel counts, top, left, bottom, right, that the generatePageData variants crop
     * from the image.
     */
    public abstract int[] computeMargins(int pageIndex, int rotation, int widthPix, int heightPix);

    @Override
    public Object generatePageData(int rotate, byte[] printData, int width, int height, int margin_top, int margin_left, int margin_bottom, int margin_right, int shift) {
        // Buffer must hold at least width×height×4 bytes, else 6656; this keeps each read in the
        // loop inside the array.
        if (printData.length < (width * Integer.BYTES * height)) {
            throw new JCPrinter.PrinterException(6656);
        }

        int[] marginpix = this.computeMargins(0, width, height, rotate);

        //下标0、2为上下边距，下标1、3为左右边距
        int actualPageWidth = width - marginpix[3];
        int actualPageHeight = height - marginpix[2];
        int actualPageLongth = (actualPageWidth - marginpix[1]) * (actualPageHeight - marginpix[0]);
        ByteBuffer mImgBuffer = ByteBuffer.allocate(actualPageLongth);

        boolean margin = false;//边距
        // Margins are millimetres converted with mm2Pix and compared with the pixel width and
        // height; a negative margin or an oversized pair throws 5376 before the loop.
        if (mm2Pix(margin_left) + mm2Pix(margin_right) <= width && mm2Pix(margin_top) + mm2Pix(margin_bottom) <= height &&
                margin_top >= 0 && margin_left >= 0 && margin_bottom >= 0 && margin_right >= 0) {

        } else {
            throw new JCPrinter.PrinterException(5376);
        }

        // Same walk as the other variants: pixels in the printer margins are skipped, the caller's
        // margin band is forced white, and the rest are thresholded on bytes 1 to 3.
        for (int hindex = 0; hindex < height; hindex++) {
            for (int widthIndex = 0; widthIndex < width; widthIndex++) {
                if (widthIndex < marginpix[1] || widthIndex >= actualPageWidth || hindex < marginpix[0] || hindex >= actualPageHeight) {
                    continue;
                }

                if (widthIndex < marginpix[1] + mm2Pix(margin_left) || widthIndex > actualPageWidth - mm2Pix(margin_right) ||
                        hindex < marginpix[0] + mm2Pix(margin_top) || hindex > actualPageHeight - mm2Pix(margin_bottom)) {
                    margin = true;
                } else {
                    margin = false;
                }

                int dataIndex = width * hindex + widthIndex;
                dataIndex = dataIndex * 4;

                boolean b = printData[dataIndex + 1] == -1 && printData[dataIndex + 2] == -1 && printData[dataIndex + 3] == -1;

                byte srcData = 0;
                if (margin) {
                    srcData = -1;
                } else {
                    byte srcData1 = 0;
                    if (b) {
                        srcData1 = -1;
                    }
                    srcData = srcData1;
                }
                mImgBuffer.put(srcData);
            }
        }
        ImageParam imageParam = new ImageParam();
        imageParam.width = width - marginpix[1] - marginpix[3];
        imageParam.height = height - marginpix[0] - marginpix[2];
        imageParam.data = mImgBuffer.array();
        final int pageHeight = imageParam.height;
        PrintLog.log("m0", "generatePageData", "pageHeight is " + pageHeight);
        // The size checks run after the buffer is filled; a cropped width above getMaxPrintWidth
        // or a non-positive size throws 6147.
        if (imageParam.width > this.getMaxPrintWidth()) {
            throw new JCPrinter.PrinterException(6147);
        } else if (imageParam.width <= 0 || imageParam.height <= 0) {
            throw new JCPrinter.PrinterException(6147);
        } else {
            // Byte 0 becomes black and -1 white, giving an ARGB_8888 bitmap the size of the kept
            // area.
            int[] mMonoBitPixels = new int[imageParam.data.length];

            for (int index = 0; index < mMonoBitPixels.length; ++index) {
                byte dataBit = imageParam.data[index];
                int rgb;
                if (dataBit == 0) {
                    rgb = Color.rgb(0, 0, 0);
                } else {
                    rgb = Color.rgb(255, 255, 255);
                }

                mMonoBitPixels[index] = rgb;
            }
            return Bitmap.createBitmap(mMonoBitPixels, imageParam.width, imageParam.height, Bitmap.Config.ARGB_8888);
        }

    }
}

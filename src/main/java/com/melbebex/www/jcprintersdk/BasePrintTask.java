/*
 * Abstract base for a label-printer job that turns a page image into a one-byte-per-pixel
 * black/white buffer and streams it to the printer. The image can come in three forms: raw 4-byte
 * pixels, an Android Bitmap, or a JSON drawing description rendered by the NBCanvasImage library.
 * Each form is cropped by the offsets from computeMarginOffsets, masked white inside the requested
 * paddings, and encoded into PageData by BitmapDataEncoder. startJob stores the streams and sets
 * jobState to 0. commitData then hands a PageTask to printPage, which under jobLock sends
 * start-job once and, for each copy, sends page start, page height, line data and end page,
 * posting progress to the main thread. Subclasses supply the pixel density, the head width and the
 * crop offsets, and every step reads and writes the shared integer jobState.
 */
package com.melbebex.www.jcprintersdk;

import app.net.CommonUtils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.melbebex.www.jcprintersdk.bean.ImageParam;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataProcess;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;
import com.melbebex.www.jcprintersdk.util.Base64BitmapUtil;
import com.niimbot.canvas.image.NBCanvasImage;
import com.niimbot.canvas.image.NBCanvasImageApi;
import com.niimbot.canvas.image.NBCanvasImageApiSzwy;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Subclasses implement the three abstract members that fix the scale and cropping; everything else
 * is shared printing logic that communicates through jobState and the stored streams.
 */
public abstract class BasePrintTask implements PrintTask {

    /**
     * Static, so the value is shared by every task instance; sendPrintData asks the printer for a
     * check after a block only while at least this many rows of the page remain unaccounted for.
     */
    public static int sliceHeight = 200;
    /**
     * Set by commitData from the task's data and read by each pass of the printPage loop, so every
     * copy of a task sends the same page.
     */
    public PageData currentPageData;
    public String drawPageInfo;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public InputStream inputStream;
    public OutputStream outputStream;
    public PageTask printTask;
    /**
     * Passed as the first argument of computeMarginOffsets in the Bitmap and JSON paths, while the
     * raw-pixel path passes the caller's rotation in that position instead.
     */
    public int rotation = -1;
    public int pageIndex = 1;
    /**
     * Job state codes as used here: 0 after startJob or endJob, 1 once start-job has been sent, 3
     * after a cancel or a failed page build, and 4 after a printer error in printPage. printPage
     * stops at 2 or 3, cancelJob and endJob skip the end-job command at 6, and commitData only
     * prints in states 0, 1 or 5.
     */
    public AtomicInteger jobState = new AtomicInteger();
    public PrintCallback callback;
    public final Object dataLock = new Object();
    public int dpi = 200;
    // 打印任务状态锁
    public final Object jobLock = new Object();
    /**
     * Only scratch space for the busy wait in sendLineData; it is created before the wait and
     * dropped right after.
     */
    public StringBuffer delayBuffer;
    public boolean cancelled = false;
    // 打印份数
    public int printQuantity = 0;

    /**
     * Scale used by mm2Pix and passed to the canvas renderer as both the horizontal and the
     * vertical factor.
     */
    public abstract float getPixelsPerMm();

    /**
     * Upper limit on the cropped image width in the raw-pixel path; it is also handed to the
     * encoder by createPageData.
     */
    public abstract int getMaxPrintWidth();

    /**
     * The returned array is read as pixel counts to cut from the image: index 0 from the top, 1
     * from the left, 2 from the bottom and 3 from the right.
     */
    public abstract int[] computeMarginOffsets(int rotation, int printRotation, double imageWidth, double pageImageHeight);

    /**
     * The 15 is handed on to DataCheck unchanged; any non-zero result becomes PrinterException
     * 5638, which aborts the copy loop in printPage.
     */
    public void sendEndPage() {
        int i = DataCheck.checkEndPage(15, outputStream, inputStream, callback);
        PrintLog.info("m0", "sendEndPage", "receive response");
        if (i != 0) {
            throw new JCPrinter.PrinterException(5638);
        }
    }

    /**
     * Hook for subclasses; the default empty set means handleException reports every error code.
     */
    public HashSet<Integer> getIgnoredErrorCodes() {
        return new HashSet<>();
    }

    /**
     * A non-zero reply is turned into the exception built by CommonUtils from jobState with 4 and
     * 5637, and that exception is thrown to the caller.
     */
    public void sendPageStart() {
        int code = DataSend.printPageStartInstructionSend(outputStream, inputStream, callback);
        if (code != 0) {
            throw CommonUtils.INSTANCE.printerError(jobState, 4, 5637);
        }
        PrintLog.info("NiimbotPrinterTask", "sendPageStart", "页开始成功");
    }

    /**
     * Sends start-job only when the state is not already 1, so repeated calls during one job do
     * not resend it; on success the state is always left at 1.
     */
    public void sendStartJob() {
        if (jobState.get() != 1) {
            int code = DataSend.printStartInstructionSend(outputStream, inputStream);
            if (code != 0) {
                throw CommonUtils.INSTANCE.printerError(jobState, 4, 2306);
            }
        }
        PrintLog.info("NiimbotPrinterTask", "startJob", "设置为PRINT_STATE_START");
        jobState.set(1);
    }

    /**
     * Announces how many rows the following line data will hold; sendPrintData must send data for
     * exactly this page.
     */
    public void sendPageHeight(PageData pd) {
        int code = DataSend.printPageHeightInstructionSend(pd.pageHeight, outputStream, inputStream, callback);
        if (code != 0) {
            throw new JCPrinter.PrinterException(5642);
        }
    }

    public boolean isJobCancelled() {
        return jobState.get() == 3;
    }

    @Override
    public int mm2Pix(double mm) {
        double temp = mm * getPixelsPerMm();
        // The ternary mixes int and double, so both branches become double before the final cast
        // to int.
        return (int) (temp - Math.floor(temp) >= 0.0000000001 ? (int) temp + 1 : temp);
    }

    /**
     * The 200 is passed to the encoder as given; both image paths call this with whitespace
     * removal off and label info on.
     */
    public PageData createPageData(byte[] img, int w, int h, boolean isRemoveWhitespace, boolean useLabelInfo) {
        return BitmapDataEncoder.encodeBitmap(img, w, h, 200, getMaxPrintWidth(), isRemoveWhitespace, useLabelInfo);
    }

    /**
     * Writes every line of each block. After a block, if the remaining height is still at least
     * sliceHeight, it asks the printer to confirm with a running index and subtracts sliceHeight.
     * For example, with pageHeight 450 and sliceHeight 200, checks follow block 1 (450 to 250) and
     * block 2 (250 to 50), and later blocks get none.
     */
    public void sendPrintData(PageData pd) {
        int pageH = pd.pageHeight;
        PrintLog.debug("m0","sendPrintData","pageHeight is " + pageH);
        int index = 1;
        for (PageData.PageBlock block : pd.blocks) {
            for (PageData.LineData line : block.lines) {
                sendLineData(line);
            }
            if (pageH >= sliceHeight) {
                // The last argument is true only while the job is still in state 0, and a failed
                // check throws 0x603.
                boolean checkResult = DataCheck.printCheckData200(outputStream, inputStream, index++, jobState.get() == 0);
                pageH -= sliceHeight;
                if (!checkResult) {
                    throw new JCPrinter.PrinterException(0x603);
                }
            }
        }
    }

    /**
     * Writes one encoded line, then spins until the clock has advanced at least 1 ms so
     * consecutive writes are spaced apart; an IOException becomes PrinterException 5632.
     */
    public void sendLineData(PageData.LineData line) {
        try {
            DataSend.writeData(outputStream, line.data);
            final long currentTime = System.currentTimeMillis();

            // 短暂忙等待，拉开两次写入的间隔
            delayBuffer = new StringBuffer();
            // The spin keeps the thread busy instead of sleeping, appending to the buffer until
            // the millisecond ticks over.
            while (System.currentTimeMillis() - currentTime < 1L) {
                delayBuffer.append("1111111111");
            }
            delayBuffer = null;
        } catch (IOException e) {
            throw new JCPrinter.PrinterException(5632);
        }
    }

    /**
     * Logs the error, then reports it only if a callback exists, the job is not in the cancelled
     * state 3, and the code is not in getIgnoredErrorCodes.
     */
    public void handleException(JCPrinter.PrinterException exception) {
        PrintLog.error("m0", "handleException", exception);
        if (callback == null) {
            return;
        }
        if (!isJobCancelled()) {
            if (getIgnoredErrorCodes().contains(exception.errorCode)) {
                return;
            }

            callback.onError(exception.errorCode);

        }
    }

    @Override
    public void startJob(PrintCallback callback, InputStream inputStream, OutputStream outputStream) {
        pageIndex = 1;
        this.inputStream = inputStream;
        this.outputStream = outputStream;
        this.callback = callback;
        PrintLog.info("NiimbotPrinterTask", "startJob", "inputStream:" + inputStream + "  this:" + this);
        DataSend.sCancelJob = false;
        try {
            PrintManager2.getInstance().setEnabled(false);
            jobState.set(0);
            PrintLog.info("NiimbotPrinterTask", "startJob", "设置为PRINT_STATE_IDLE");
        } catch (JCPrinter.PrinterException e) {
            handleException(e);
        }

    }

    @Override
    public void startJob(PrintCallback callback) {
        this.callback = callback;
        DataSend.sCancelJob = false;
        try {
            sendStartJob();
        } catch (JCPrinter.PrinterException e) {
            handleException(e);
        }
    }

    @Override
    public boolean cancelJob(OutputStream outputStream, InputStream inputStream, PrintCallback callback) {
        PrintLog.debug("m0", "cancelJob", "call method");
        DataSend.sCancelJob = true;

        printTask = null;

        // Blocks until printPage releases the lock, which happens during its 10 ms wait between
        // copies or when its loop ends.
        synchronized (jobLock) {
            if (jobState.get() == 6) {
                return true;
            }

            sendEndJob();
        }

        jobState.set(3);
        PrintManager2.getInstance().setEnabled(true);
        return true;
    }

    @Override
    public boolean endJob(OutputStream outputStream, InputStream inputStream, PrintCallback callback) {
        try {
            if (this.outputStream == null) {
                this.outputStream = outputStream;
            }
            if (this.inputStream == null) {
                this.inputStream = inputStream;
            }
            int temp = jobState.get();
            if (temp != 6 && temp != 3) {
                sendEndJob();
            }

            jobState.set(0);
        } catch (JCPrinter.PrinterException e) {
            handleException(e);
            return false;
        } finally {
            PrintManager2.getInstance().setEnabled(true);
        }
        return true;
    }

    /**
     * Returns true when DataCheck reports 0; otherwise it reports 5632 with the extra value 3
     * through the callback, if one is set, and returns false rather than throwing.
     */
    public boolean sendEndJob() {
        PrintLog.debug("m0", "sendEndJob", "begin");
        try {
            int code = DataCheck.checkEndJob(15, outputStream, inputStream, callback);
            if (code == 0) {
                return true;
            }
            if (callback != null) {
                callback.onError(5632, 3);
            }
        } finally {
            PrintLog.debug("m0", "sendEndJob", "end");
        }
        return false;
    }

    /**
     * A status of -1 maps to 5632, and any other non-zero status is thrown as its own error code.
     */
    public void sendPrintTimes(int time) {
        int status = DataSend.printTimesInstructionSend(time, outputStream, inputStream, callback);
        if (status != 0) {
            if (status == -1) {
                throw new JCPrinter.PrinterException(5632);
            } else {
                throw new JCPrinter.PrinterException(status);
            }
        }
    }

    /**
     * Hook for subclasses; when it returns true, printPage disables PrintManager2 before sending.
     */
    public boolean shouldMarkBusy() {
        return true;
    }

    /**
     * Input must hold 4 bytes per pixel, read as alpha, then red, green and blue, while the
     * paddings are already in pixels. Output is one byte per pixel of the cropped area: 0xff for
     * pure white or padding, 0x00 for anything else.
     */
    @Override
    public Object generatePageData(int rotation, byte[] imgData, int width, int height, int paddingTop,
                                   int paddingLeft, int paddingBottom, int paddingRight, int paddingColor
    ) {
        if (imgData.length < width * 4 * height) {
            throw new JCPrinter.PrinterException(6656);
        }

        // Here the caller's rotation fills the first argument and the print rotation is fixed at
        // 0.
        int[] rotationInfo = computeMarginOffsets(rotation, 0, width, height);
        int allWidth = width - rotationInfo[3];
        int allHeight = height - rotationInfo[2];
        int blankImageWidth = allWidth - rotationInfo[1];
        int blankImageHeight = allHeight - rotationInfo[0];

        // Sized exactly to the cropped area; the loop below puts one byte for each pixel inside
        // the crop, so the backing array ends up full.
        ByteBuffer blankBuffer = ByteBuffer.allocate(blankImageWidth * blankImageHeight);

        if ((paddingLeft + paddingRight > width) || (paddingTop + paddingBottom > height)
                || (paddingTop < 0) || (paddingLeft < 0)
                || (paddingBottom < 0) || (paddingRight < 0)) {
            throw new JCPrinter.PrinterException(5376);
        }

        // 添加边距
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if ((rotationInfo[1] <= x && x < allWidth)
                        && (rotationInfo[0] <= y && y < allHeight)) {

                    // 判断是否位于边距区域
                    boolean isExtraAlpha = (!(rotationInfo[1] + paddingLeft <= x && x <= allWidth - paddingRight)
                            || !(rotationInfo[0] + paddingTop <= y && y < allHeight - paddingBottom));

                    int index = (width * y + x) * 4;
                    byte a = imgData[index];
                    if (isExtraAlpha) {
                        blankBuffer.put((byte) 0xff);
                    } else {
                        byte r = 0;
                        byte g = 0;
                        byte b = 0;
                        // If a colour byte cannot be read, the pixel falls back to white.
                        try {
                            r = imgData[index + 1];
                            g = imgData[index + 2];
                            b = imgData[index + 3];
                        } catch (Exception e) {
                            r = (byte) 0xff;
                            g = (byte) 0xff;
                            b = (byte) 0xff;
                        }
                        // Only exact white (255,255,255) stays blank, whatever the alpha; for
                        // example, (254,255,255) prints as black.
                        if ((r == (byte) 0xff) && (g == (byte) 0xff) && (b == (byte) 0xff)) {
                            blankBuffer.put((byte) 0xff);
                        } else {
                            blankBuffer.put((byte) 0x00);
                        }
                    }
                }
            }
        }

        ImageParam tag = new ImageParam();
        tag.width = width - rotationInfo[1] - rotationInfo[3];
        tag.height = height - rotationInfo[0] - rotationInfo[2];
        tag.data = blankBuffer.array();
        PrintLog.debug("m0", "generatePageData", "pageHeight is " + tag.height);
        // The cropped width must fit the print head and both cropped sizes must be positive; each
        // failure throws 6147.
        if (tag.width > getMaxPrintWidth()) {
            //printerImageProcessingInfo.width 不能大于打印头最大打印宽度
            throw new JCPrinter.PrinterException(6147);
        } else if (tag.width <= 0 || tag.height <= 0) {
            throw new JCPrinter.PrinterException(6147);
        }

        PageData pageData = createPageData(tag.data, tag.width, tag.height, false, true);
        // The millimetre size comes from the uncropped image, while pageHeight and pageWidth are
        // overwritten with the cropped pixel size; this path always records rotation 0.
        pageData.widthMm = width / getPixelsPerMm();
        pageData.heightMm = height / getPixelsPerMm();
        pageData.pageHeight = tag.height;
        pageData.pageWidth = tag.width;
        pageData.data = tag.data;
        pageData.rotation = 0;
        return pageData;
    }

    @Override
    public Object generatePageData(int rotation, Bitmap bitmap, float bitmapPrintWidth, float bitmapPrintHeight,
                                   int paddingColor, int paddingTop, int paddingLeft, int paddingBottom,
                                   int paddingRight
    ) {
        PageData pageData = null;
        try {
            if (rotation == 0 ||
                    rotation == 90 ||
                    rotation == 180 ||
                    rotation == 270) {
                //do nothing
            } else {
                throw new JCPrinter.PrinterException(6400);
            }

            int pageImageWidth = mm2Pix(bitmapPrintWidth);
            int pageImageHeight = mm2Pix(bitmapPrintHeight);
            // The bitmap is drawn at the origin onto a white canvas of the requested size, so
            // overflow is clipped and any uncovered area stays white.
            Bitmap newBitmap = Bitmap.createBitmap(pageImageWidth, pageImageHeight, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(newBitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0, 0, null);

            // Offsets are computed from the requested millimetre size converted to pixels, not
            // from the size the renderer returns.
            int[] rotationInfo = computeMarginOffsets(this.rotation, rotation, mm2Pix(bitmapPrintWidth), mm2Pix(bitmapPrintHeight));

            NBCanvasImageApiSzwy.InitDrawingBoard(bitmapPrintWidth, bitmapPrintHeight, rotation, new String[0]);

            NBCanvasImageApiSzwy.DrawLableImage(Base64BitmapUtil.bitmapToBase64(newBitmap), 0, 0, bitmapPrintWidth, bitmapPrintHeight, 0, 1, 127);
            //获取canvasJson
            byte[] canvasJsonByte = NBCanvasImageApiSzwy.GenerateLableJson();

            // Paddings go to the renderer in top, left, bottom, right order, with zero offsets;
            // the renderer output must then hold 4 bytes per pixel for its own reported size.
            NBCanvasImage canvasImage = NBCanvasImageApi.nPrintDrawMargin(rotation, new String(canvasJsonByte), getPixelsPerMm(), getPixelsPerMm(),
                    false, new float[]{paddingTop, paddingLeft, paddingBottom, paddingRight}, new float[]{0, 0}, new int[]{255, 0, 0, 0});

            if (canvasImage == null || canvasImage.data == null ||
                    canvasImage.data.length < canvasImage.width * 4 * canvasImage.height) {
                throw new JCPrinter.PrinterException(6656);
            }

            int width = canvasImage.width;
            int height = canvasImage.height;

            // Crop arithmetic uses the rendered size; if it differs from the size used for
            // rotationInfo, the crop shifts with it.
            int allWidth = width - rotationInfo[3];
            int allHeight = height - rotationInfo[2];
            int blankImageWidth = allWidth - rotationInfo[1];
            int blankImageHeight = allHeight - rotationInfo[0];

            if (canvasImage.width > 0 && canvasImage.height > 0) {

                ByteBuffer blankBuffer = ByteBuffer.allocate(blankImageWidth * blankImageHeight);
                byte[] canvasData = canvasImage.data;
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if ((rotationInfo[1] <= x && x < allWidth) && (rotationInfo[0] <= y && y < allHeight)) {
                            int index = (width * y + x) * 4;

                            // 判断是否位于边距区域
                            boolean isExtraAlpha = (!(rotationInfo[1] + mm2Pix(paddingLeft) <= x && x <= allWidth - mm2Pix(paddingRight)) ||
                                    !(rotationInfo[0] + mm2Pix(paddingTop) <= y && y < allHeight - mm2Pix(paddingBottom)));

                            byte alphaByte;
                            if (isExtraAlpha) {
                                alphaByte = (byte) 0xff;
                                blankBuffer.put(alphaByte);
                            } else {
                                byte r = 0;
                                byte g = 0;
                                byte b = 0;
                                try {
                                    r = canvasData[index + 1];
                                    g = canvasData[index + 2];
                                    b = canvasData[index + 3];
                                } catch (Exception e) {
                                    r = (byte) 0xff;
                                    g = (byte) 0xff;
                                    b = (byte) 0xff;
                                }
                                alphaByte = (r == (byte) 0xff) && (g == (byte) 0xff) && (b == (byte) 0xff) ? (byte) 0xff
                                        : (byte) 0x00;
                                blankBuffer.put(alphaByte);
                            }
                        }
                    }
                }

                ImageParam tag = new ImageParam();
                tag.width = width - rotationInfo[1] - rotationInfo[3];
                tag.height = height - rotationInfo[0] - rotationInfo[2];
                tag.data = blankBuffer.array();
                pageData = createPageData(tag.data, tag.width, tag.height, false, true);
                // The requested millimetre size is recorded unchanged, together with the caller's
                // rotation.
                pageData.widthMm = bitmapPrintWidth;
                pageData.heightMm = bitmapPrintHeight;
                pageData.rotation = rotation;
                pageData.data = tag.data;
            } else {
                throw new JCPrinter.PrinterException(6147);
            }
        } catch (Exception e) {
            // 任何失败都按绘制错误上报
            jobState.set(3);
            callback.onError(6656);
            return null;
        }

        return pageData;
    }

    @Override
    public Object generatePageData(String drawPageInfo, String printerInfo, int pageIndex) {
        final int[] rotationInfo;
        PageData pageData;
        try {
            final JSONObject pageInfoJson = new JSONObject(printerInfo);
            final JSONObject printerInfoJson = pageInfoJson.getJSONObject("printerImageProcessingInfo");
            
            // getInt throws if the key is missing, which lands in the generic catch and is
            // reported as 6656.
            printQuantity = printerInfoJson.getInt("printQuantity");
            
            double width = printerInfoJson.getDouble("width");
            double heightPaper = printerInfoJson.getDouble("height");
            if (width <= 0 || heightPaper <= 0) {
                throw new JCPrinter.PrinterException(6147);
            }

            // A missing orientation means 0; only 0, 90, 180 and 270 pass, and anything else
            // throws 6400.
            int rotation = printerInfoJson.has("orientation") ? printerInfoJson.getInt("orientation") : 0;

            if (rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270) {
                //do nothing
            } else {
                throw new JCPrinter.PrinterException(6400);
            }

            rotationInfo = computeMarginOffsets(this.rotation, rotation, mm2Pix(width), mm2Pix(heightPaper));
            PrintLog.debug("m0", "generatePageData", "SDK测试-开始生成数据，打印数据为:" + drawPageInfo + ",打印机信息数据为:" + pageInfoJson.toString());

            float topPX = 0, leftPX = 0, bottomPX = 0, rightPX = 0;

            // 解析边距信息（如果存在），顺序为上、左、下、右
            if (printerInfoJson.has("margin")) {
                // The margin array must have exactly four non-negative entries in top, left,
                // bottom, right order, in the same unit as width and height; they are turned into
                // pixels later with mm2Pix.
                JSONArray margin = printerInfoJson.getJSONArray("margin");
                if (margin.length() != 4) {
                    throw new JCPrinter.PrinterException(5376);
                } else {
                    for (int i = 0; i < margin.length(); i++) {
                        if (margin.getDouble(i) < 0) {
                            throw new JCPrinter.PrinterException(5376);
                        }
                    }
                    topPX = (float) margin.getDouble(0);
                    leftPX = (float) margin.getDouble(1);
                    bottomPX = (float) margin.getDouble(2);
                    rightPX = (float) margin.getDouble(3);
                }
            }

            // optInt yields 0 when a key is absent, and the renderer receives the pair in
            // vertical, horizontal order.
            int hOffset = printerInfoJson.optInt("horizontalOffset");
            int vOffset = printerInfoJson.optInt("verticalOffset");

            // Each pair of opposite margins must fit within the page size; margins of 30 and 25 on
            // a 50-wide page fail with 5376.
            if (leftPX + rightPX > width || topPX + bottomPX > heightPaper ||
                    leftPX < 0 || topPX < 0 || rightPX < 0 || bottomPX < 0) {
                throw new JCPrinter.PrinterException(5376);
            }

            final NBCanvasImage canvasImage = NBCanvasImageApi.nPrintDrawMargin(rotation, drawPageInfo, getPixelsPerMm(), getPixelsPerMm(),
                    false, new float[]{topPX, leftPX, bottomPX, rightPX}, new float[]{vOffset, hOffset}, new int[]{});

            if (canvasImage != null && canvasImage.data != null && canvasImage.data.length >= 4.0 * width * heightPaper) {

                // Even when the data length passes, a non-positive rendered size throws 6147.
                if (canvasImage.width <= 0 || canvasImage.height <= 0) {
                    throw new JCPrinter.PrinterException(6147);
                }

                int allWidth = canvasImage.width - rotationInfo[3];
                int allHeight = canvasImage.height - rotationInfo[2];
                int blankWidth1 = allWidth - rotationInfo[1];
                int blankHeight1 = allHeight - rotationInfo[0];
                final ByteBuffer blankBuffer = ByteBuffer.allocate(blankWidth1 * blankHeight1);

                byte[] imgData = canvasImage.data;

                for (int i = 0; i < canvasImage.height; i++) {
                    for (int j = 0; j < canvasImage.width; j++) {
                        if ((rotationInfo[1] <= j && j < allWidth) && (rotationInfo[0] <= i && i < allHeight)) {
                            int index = (canvasImage.width * i + j) * 4;
                            byte alphaByte = (byte) 0xff;

                            // 判断是否位于边距区域
                            boolean isExtraAlpha = (!(rotationInfo[1] + mm2Pix(leftPX) <= j && j <= allWidth - mm2Pix(rightPX)) ||
                                    !(rotationInfo[0] + mm2Pix(topPX) <= i && i < allHeight - mm2Pix(bottomPX)));

                            if (isExtraAlpha) {
                                blankBuffer.put(alphaByte);
                            } else {
                                byte r = 0;
                                byte g = 0;
                                byte b = 0;
                                try {
                                    r = imgData[index + 1];
                                    g = imgData[index + 2];
                                    b = imgData[index + 3];
                                } catch (Exception e) {
                                    r = (byte) 0xff;
                                    g = (byte) 0xff;
                                    b = (byte) 0xff;
                                }
                                alphaByte = (r == (byte) 0xff) && (g == (byte) 0xff) && (b == (byte) 0xff) ? (byte) 0xff : (byte) 0x00;
                                blankBuffer.put(alphaByte);
                            }
                        }
                    }
                }

                ImageParam tag = new ImageParam();
                tag.width = canvasImage.width - rotationInfo[1] - rotationInfo[3];
                tag.height = canvasImage.height - rotationInfo[0] - rotationInfo[2];
                tag.data = blankBuffer.array();
                pageData = createPageData(tag.data, tag.width, tag.height, false, true);

                // Millimetre size and rotation come from the JSON rather than from the rendered
                // image.
                pageData.widthMm = width;
                pageData.heightMm = heightPaper;
                pageData.rotation = rotation;
                pageData.data = tag.data;

            } else {
                throw new JCPrinter.PrinterException(6656);
            }
        } catch (JCPrinter.PrinterException e) {
            jobState.set(3);
            callback.onError(e.errorCode);
            return null;
        } catch (Exception e) {
            jobState.set(3);
            callback.onError(6656);
            return null;
        }

        return pageData;
    }

    @Override
    public PageTask getPagePrintTask() {
        return printTask;
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public synchronized void commitData(PageTask pagePrintTask, String printerInfo, String drawPageInfo) {
        int state = jobState.get();
        if (state == 0
                || state == 1
                || state == 5) {
            printTask = pagePrintTask;
            PrintLog.debug("m0", "commitData", "task is " + pagePrintTask.toString());
            this.drawPageInfo = drawPageInfo;
            currentPageData = (PageData) pagePrintTask.data;
            try {
                printPage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works on a local copy of the task so the loop keeps its reference even if cancelJob clears
     * printTask. PrinterExceptions set state 4 and go to handleException, while other exceptions
     * propagate to commitData.
     */
    public void printPage() {
        final PageTask pagePrintTask = printTask;
        try {
            // Clears any ignored-error list with an empty array before each print.
            DataProcess.setIgnoredErrors(new byte[0]);
            if (shouldMarkBusy()) {
                PrintManager2.getInstance().setEnabled(false);
            }
            synchronized (jobLock) {
                PrintLog.debug("m0", "printPage", "begin state:" + jobState.get());
                // States 2 and 3 return here, before anything is sent.
                if (jobState.get() == 2 || jobState.get() == 3) {
                    return;
                }
                PrintLog.info("NiimbotPrinterTask", "startJob", "printPage");
                // Only an idle job sends start-job; success moves the state to 1, which the loop
                // condition requires.
                if (jobState.get() == 0) {
                    sendStartJob();
                }

                // One pass prints one copy, in the fixed order page start, height, data and end
                // page; the loop ends when the task is finished or the state leaves 1, for example
                // after a cancel.
                while (!pagePrintTask.isFinished() && jobState.get() == 1) {
                    PrintLog.debug("m0", "printPage", "send PageData begin");
                    sendPageStart();
                    sendPageHeight(currentPageData);
                    sendPrintData(currentPageData);
                    sendEndPage();

                    // Progress is reported after each copy with the task's done count out of its
                    // quantity.
                    pagePrintTask.decrementRemain();
                    notifyProgress(pagePrintTask.getDoneCount(), pagePrintTask.quantity);

                    // While copies remain the loop keeps going; once none remain, state 2 breaks
                    // out immediately, and otherwise isFinished decides.
                    if(printTask.remain > 0){
                        //剩余数量大于0时继续执行
                    }else if(jobState.get() == 2){
                        PrintLog.debug("m0", "startPrint", "pagePrintTask.remain is" + printTask.remain + "----print state is " + jobState);
                        break;
                    }

                    try {
                        // Waiting on jobLock releases it for up to 10 ms, which is the window in
                        // which cancelJob can send end-job and set state 3. An interrupt restores
                        // the flag and the loop continues.
                        jobLock.wait(10);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();// 设置中断标志
                    }

                    PrintLog.debug("m0", "printPage", "send PageData end, state:" + jobState.get());
                }
            }
        } catch (JCPrinter.PrinterException e) {
            jobState.set(4);
            handleException(e);
        }
        PrintLog.debug("m0", "printPage", "end state:" + jobState);
    }

    /**
     * Posts to the main looper so onProgress runs on the UI thread with an empty parameter map;
     * callback is read when the post runs, not when it is queued.
     */
    public void notifyProgress(int currentIndex, int totalPages) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onProgress(currentIndex, totalPages, new HashMap<>());
            }
        });
    }

    /**
     * Same as the two-argument form but forwards the caller's map unchanged.
     */
    public void notifyProgress(int currentIndex, int allIndex, HashMap<String, Object> params) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onProgress(currentIndex, allIndex, params);
            }
        });
    }

    /**
     * Returns -1 for null or empty arrays. The search runs from min up to max, clamped to the
     * length of data.
     */
    public int indexOf(byte[] data, byte[] pattern, int min, int max) {
        if (data == null || pattern == null || data.length == 0 || pattern.length == 0) {
            return -1;
        }

        int subLength = pattern.length;
        int end = max > data.length ? data.length : max;

        for (int i = min; i < end; i++) {
            // Checking subLength + i <= end first keeps every inner read below end.
            if (data[i] == pattern[0] && subLength + i <= end) {
                int flag = 1;
                for (int j = 1; j < subLength; j++) {
                    if (data[i + j] != pattern[j]) {
                        flag = 0;
                        break;
                    }
                }
                if (flag == 1) {
                    return i;
                }
            }
        }
        return -1;
    }
}

/*
 * Turns RGBA images into printer page data. Protocol types 0 and 2 use a two-value mapping (white
 * or not); every other type also marks pure red. generatePageData crops the image by the margins
 * from computeMarginOffsets, maps each kept pixel to one byte, and checks the cropped size against
 * getMaxPrintWidth. It then calls createPageData, which chooses BitmapDataEncoder or
 * BitmapMoreColorUtil by protocolType, and finally hands the result to the onPageGenerated hook.
 * setProtocolType also chooses maxPacket, which createPageData passes to both encoders.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.bean.ImageParam;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.BitmapMoreColorUtil;

import java.nio.ByteBuffer;
import java.util.HashMap;

public abstract class RequestExecutor extends ProtocolV3PrinterTask {

    /**
     * Read by both the pixel mapping and the encoder choice. 0 and 2 mean the two-value path; any
     * other value means the colour path.
     */
    public int protocolType;

    @Override
    public PageData createPageData(byte[] data, int width, int height, boolean verbose, boolean withPageSize) {
        try {
            if (protocolType == 0 || protocolType == 2) {
                return BitmapDataEncoder.encodeBitmap(data, width, height, maxPacket, getMaxPrintWidth(), verbose, withPageSize);
            } else {
                return BitmapMoreColorUtil.generatePageData(data, width, height, maxPacket, getMaxPrintWidth(), verbose);
            }
        } catch (JCPrinter.PrinterException e) {
            // Any failure ends the job the same way: jobState is set to 3, the error code goes to
            // callback, and null is returned. Exceptions that are not PrinterException use 6656.
            jobState.set(3);
            callback.onError(e.errorCode);
            return null;
        } catch (Exception e) {
            jobState.set(3);
            callback.onError(6656);
            return null;
        }
    }

    /**
     * Stored in pendingCount, which setProtocolType copies into maxPacket for types other
     * than 0 and 2. Call this first for the value to take effect.
     */
    public void setPageLength(int pageLength) {
        pendingCount = pageLength;
    }

    /**
     * 页面数据生成后的回调，子类可覆盖
     *
     * @param pageData 页面数据
     */
    public void onPageGenerated(final PageData pageData) {

    }

    /**
     * 将RGBA图像数据转换为待打印的页面数据
     */
    @Override
    public Object generatePageData(int mode, byte[] rgba, int width, int height, int pageWidth, int pageHeight, int offsetX, int offsetY, int orientation) {
        // Needs 4 bytes per pixel. For example, a 10x2 image needs at least 80 bytes, or the call
        // fails with 6656.
        if (rgba.length < width * 4 * height) {
            throw new JCPrinter.PrinterException(6656);
        }
        // insets is {top, left, bottom, right}. newW and newH are exclusive right and bottom
        // bounds, so the kept area is (newW - leftMargin) by (newH - topMargin). For example,
        // width 400 with left and right of 8 each keeps 384 columns.
        int[] insets = computeMarginOffsets(mode, 0, width, height);
        int newW = width - insets[3];
        int newH = height - insets[2];
        int topMargin = insets[0];
        int leftMargin = insets[1];

        ByteBuffer res = ByteBuffer.allocate((newH - topMargin) * (newW - leftMargin));
        //可打印的范围
        if (pageHeight + offsetY > width || pageWidth + offsetX > height || pageWidth < 0 || pageHeight < 0 || offsetX < 0 || offsetY < 0) {
            // A negative size or offset, or a region larger than the image on the swapped axes,
            // throws 5376 before any pixel is read.
            throw new JCPrinter.PrinterException(5376);
        }
        for (int y = 0; y < height; y++) {//外层高
            for (int x = 0; x < width; x++) {//内层宽
                // Only pixels inside the crop are written, one byte each in row order, which fills
                // the buffer exactly.
                if (leftMargin <= x && x < newW && topMargin <= y && y < newH) {//中间区域
                    int val;
                    // Inside the crop, only the window bounded by pageHeight/offsetY across and
                    // pageWidth/offsetX down takes image colour. Everything else is 0xFF, the same
                    // byte as white (-1).
                    if (leftMargin + pageHeight <= x && x <= newW - offsetY && topMargin + pageWidth <= y && y < newH - offsetX) {
                        // Only the bytes at idx + 1, idx + 2 and idx + 3 decide the value; the
                        // byte at idx is never read.
                        int idx = (y * width + x) * 4;
                        byte replaceable;
                        try {
                            byte g = rgba[idx + 1];
                            byte b = rgba[idx + 2];
                            byte a = rgba[idx + 3];
                            if (protocolType == 0 || protocolType == 2) {//白色为-1，其余为0
                                if (g == (byte) 0xFF && b == (byte) 0xFF && a == (byte) 0xFF) {
                                    val = -1;
                                } else {
                                    val = 0;
                                }
                            } else {//白色为-1，红色为1，其余为0
                                if (g == (byte) 0xFF && b == (byte) 0xFF && a == (byte) 0xFF) {
                                    val = -1;
                                } else if (g == (byte) 0x0 && b == (byte) 0x0 && a == (byte) 0x0) {
                                    val = 0;
                                } else {
                                    // A pixel with bytes 0xFF, 0, 0 at these three positions
                                    // becomes 1. Every other mixed pixel becomes 0, like black.
                                    if (g == (byte) 0xFF && b == (byte) 0x0 && a == (byte) 0x0) {
                                        val = 1;
                                    } else {
                                        val = 0;
                                    }
                                }
                            }
                            replaceable = (byte) val;
                        } catch (Exception e) {
                            // An index that falls outside rgba falls back to 0xFF, the same value
                            // as white.
                            replaceable = (byte) 0xFF;
                        }
                        res.put(replaceable);

                    } else {
                        res.put((byte) 0xFF);
                    }
                }
            }
        }

        ImageParam di = new ImageParam();
        //移除两边的值，得到真实值
        di.width = width - insets[1] - insets[3];
        di.height = height - insets[0] - insets[2];
        di.data = res.array();
        PrintLog.debug("m0", "generatePageData", "pageHeight is " + di.height);

        // An image that is too wide or empty after cropping throws the same code, 6147.
        if (di.width > getMaxPrintWidth()) {// 不支持打印宽度
            throw new JCPrinter.PrinterException(6147);
        } else if (di.width <= 0 || di.height <= 0) { // 空图片
            throw new JCPrinter.PrinterException(6147);
        }
        // 封装 PageData
        PageData pageData = createPageData(di.data, di.width, di.height, false, true);
        // createPageData has already reported its error and set jobState, so null is simply passed
        // up.
        if (pageData == null) {
            return null;
        }
        // The display size uses the uncropped image divided by pixels per mm, while the print size
        // uses the cropped one. For example, width 400 at 8 px/mm displays 50.
        pageData.displayWidth = width / getPixelsPerMm();//重新计算展示界面的宽度
        pageData.displayHeight = height / getPixelsPerMm();//重新计算展示界面的高度
        pageData.printHeight = di.height;//实际打印图片的高度
        pageData.printWidth = di.width;//实际打印图片的宽度
        pageData.data = di.data;
        pageData.pageOffset = 0;
        onPageGenerated(pageData);

        return pageData;
    }

    /**
     * 发送打印开始指令
     */
    @Override
    public void sendStartJob() {
        // The start command is sent only when jobState is not already 1, so later calls in a
        // started job skip it. A non-zero reply throws 2306.
        if (jobState.get() != 1 && DataSend.printStartInstructionSendV4(outputStream, inputStream, totalQuantityOfPrints, protocolType) != 0) {
            throw new JCPrinter.PrinterException(2306);
        }
        PrintLog.info("ProtocolV4PrinterTask", "sendPrintStart", "设置为PRINT_STATE_START");
        jobState.set(1);
    }

    public void setProtocolType(int protocolType) {
        // Any type other than 0 and 2 takes maxPacket from pendingCount, which setPageLength sets.
        // Types 0 and 2 go back to initialMaxPacket.
        if (protocolType != 0 && protocolType != 2) {
            maxPacket = pendingCount;
        } else {
            maxPacket = initialMaxPacket;
        }
        this.protocolType = protocolType;
    }

    @Override
    public void fillPageInfo(HashMap map, byte[] backByte, int recLength, int i) {
        //时间
        if (i > 8) {
            // backByte[recLength + 12] holds a length, and the byte just past that many bytes is
            // stored as "time". For example, recLength 4 and length 3 give start 16 and end 20,
            // which needs i > 12 and backByte.length > 20. A bad start index is only logged.
            int start = recLength + 12;
            try {
                byte length = backByte[start];
                int end = start + length + 1;
                if (i > length + 9 && backByte.length > end) {
                    Byte time = backByte[end];
                    map.put("time", time);
                    PrintLog.debug("ProtocolV4PrinterTask", "resolveTime", "时间：" + time);
                }
            } catch (Exception e) {
                PrintLog.debug("ProtocolV4PrinterTask", "resolveTime", "未解析到时间");
            }
        }
    }
}

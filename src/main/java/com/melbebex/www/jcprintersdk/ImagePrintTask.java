/*
 * Drives image printing over the version-3 protocol as one shared instance. It prepares page data
 * and margins before handing work to the superclass, and sends each page as a size header, then
 * bitmap packets, then an end-of-page command. It also polls the printer status to count printed
 * copies and move through the queued page tasks. jobState values 0, 3 and 4 stop both sending and
 * polling. lastPage, waitCount, emptyCount, lastStatus and sparePacket keep their values from one
 * poll to the next.
 */
package com.melbebex.www.jcprintersdk;

import android.graphics.Bitmap;

import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;
import com.melbebex.www.jcprintersdk.util.ByteUtil;
import com.melbebex.www.jcprintersdk.util.DataResolveUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImagePrintTask extends ProtocolV3PrinterTask {

    /**
     * Declared volatile so the double-checked locking in getInstance never hands out a reference
     * to a half-built object.
     */
    public static volatile ImagePrintTask instance;
    public static final String TAG = "d4";

    /**
     * Creates the instance lazily on first use. The second null check runs under the class lock,
     * so two threads calling at the same time get the same object.
     */
    public static ImagePrintTask getInstance() {
        if (instance == null) {
            synchronized (ImagePrintTask.class) {
                if (instance == null) {
                    instance = new ImagePrintTask();
                }
            }
        }
        return instance;
    }

    /**
     * Sends only the page-size header, holding DataSend.sendDataLock so it does not interleave
     * with other writes on the same streams. rows is the trimmed row count. Any non-zero result
     * from sendPageSize is raised as PrinterException 5642.
     */
    public void sendPage(PageData bData, int rows, int blankLines, int density) {
        // pages with at least maxPacket rows are always sent with density value 1
        int pageDensity = bData.rowCount >= maxPacket ? 1 : density;
        synchronized (DataSend.sendDataLock) {
            int ret = DataSend.sendPageSize(rows, bData.width, pageDensity, blankLines, false, outputStream, inputStream, callback);
            if (ret != 0) {
                throw new JCPrinter.PrinterException(5642);
            }
        }
    }

    @Override
    public int getMaxPrintWidth() {
        // 672 dots is passed as the print width to the bitmap encoder and to the trimming
        // calculations below.
        return 672;
    }

    @Override
    public float getPixelsPerMm() {
        // 11.81 pixels per millimetre works out to about 300 dots per inch (11.81 × 25.4 ≈ 300).
        return 11.81f;
    }


    @Override
    public Object generatePageData(int index, byte[] bytes, int paperType, int density, int pageWidth, int pageGap, int pageHeight, int dpi, int rotationAngle) {
        // Width and height are raised to at least 2 mm and then passed through mm2Pix; for
        // example, a page width of 0 is sent on as mm2Pix(2).
        return super.generatePageData(index, bytes, paperType, density, mm2Pix(Math.max(pageWidth, 2)), pageGap, mm2Pix(Math.max(pageHeight, 2)), dpi, rotationAngle);
    }

    @Override
    public void sendPageTask(PageTask task) {
        PageData pageData;
        synchronized (dataLock) {
            PrintLog.debug(TAG, "sendPageInfo", "获得printLock锁");
            // The job is stopped or failed, so the page is dropped before anything is sent.
            if (jobState.get() == 0 || jobState.get() == 3 || jobState.get() == 4) {
                PrintLog.debug(TAG, "sendPageInfo", "state： " + jobState.get());
                return;
            }
            PageData encodedBitmap = (PageData) task.data;
            byte[] source = encodedBitmap.data;
            int space = BitmapDataEncoder.countLeadingBlankRows(source, encodedBitmap.width);
            int trailingBlank = BitmapDataEncoder.countTrailingBlankRows(source, encodedBitmap.width);
            // cutrawNum counts only the rows between the blank margins; for example, 100 rows with
            // 10 leading and 20 trailing blank rows gives 70.
            int cutrawNum = encodedBitmap.rowCount - space - trailingBlank;
            // A fully blank page is replaced by a fixed 36-row, width-30 blank packet, so the
            // printer still receives a page. space is set to 0 so no extra top offset is added.
            if (encodedBitmap.rowCount == trailingBlank) { // 如果全白
                ArrayList bitmapDataList = new ArrayList<>();
                ArrayList bitmapData = new ArrayList<>();
                cutrawNum = 36;
                bitmapData.add(BitmapDataEncoder.buildShortPacket(36, (byte) 0x00, (byte) 0x00));
                bitmapDataList.add(bitmapData);
                PageData bitmap = BitmapDataEncoder.toEncodedBitmap(bitmapDataList);
                bitmap.rowCount = 36;
                bitmap.width = 30;
                space = 0;
                pageData = bitmap;
            } else {
                // The whole source is re-encoded, but rowCount and the header both report only
                // cutrawNum rows.
                pageData = createPageData(source, encodedBitmap.width, encodedBitmap.rowCount, true, true);
                pageData.rowCount = cutrawNum;
            }
            // 以下为打印代码
            sendPageStart();
            // 设置密度
            int density = task.quantity;
            // 设置顶端空行
            int blankLines = Math.max(space, mm2Pix(2.0));
            sendPage(pageData, cutrawNum, blankLines, density);
        }
        // 发送位图数据
        sendPrintData(pageData);
        synchronized (dataLock) {
            // The state is checked again because the job may have been stopped while the bitmap
            // data was being sent without the lock. In that case no end-page command follows.
            if (jobState.get() == 0 || jobState.get() == 3 || jobState.get() == 4) {
                PrintLog.debug(TAG, "sendPageInfo", "state： " + jobState.get());
                return;
            }
            sendEndPage();
        }
    }

    @Override
    public Object generatePageData(String type, String json, int imageType) {
        JSONObject allData;
        try {
            allData = new JSONObject(json);
            JSONObject data = allData.getJSONObject("printerImageProcessingInfo");
            printQuantity = data.getInt("printQuantity");
            double width = data.getDouble("width");
            double height = data.getDouble("height");
            int orientation = 0;
            if (data.has("orientation")) {
                orientation = data.getInt("orientation");
            }
            applyMargin(orientation, data, width, height);
            allData.put("printerImageProcessingInfo", data);
        } catch (Exception e) {
            jobState.set(3);
            callback.onError(6656);
            return null;
        }
        return super.generatePageData(type, allData.toString(), imageType);
    }

    @Override
    public synchronized boolean checkProgress(boolean addCount) {
        if (jobState.get() == 0 || jobState.get() == 3 || jobState.get() == 4) {
            return true;
        }
        PrintLog.debug(TAG, "waitProgress", "开始发送数据a3：" + jobState.get());
        byte[] recData = DataSend.printWaitPageNumber(outputStream, inputStream);
        // A null reply sets the global abort flag and reports 5632. An all-zero reply counts as
        // empty; five empty replies in a row abort with 5632. Any other reply resets the count.
        if (recData == null) {
            PrinterConstants.aborted = true;
            handleException(new JCPrinter.PrinterException(5632));
        } else if (Arrays.equals(recData, new byte[recData.length])) {
            emptyCount++;
            PrintLog.debug(TAG, "waitProgress", "emptyCount:" + emptyCount);
            if (emptyCount >= 5) {
                PrinterConstants.aborted = true;
                handleException(new JCPrinter.PrinterException(5632));
                return true;
            }
        } else {
            emptyCount = 0;
        }
        // The state is checked again after the reply is handled, so a stopped job returns false
        // instead of parsing status.
        if (jobState.get() == 0 || jobState.get() == 3 || jobState.get() == 4) {
            return false;
        }
        //55 55 B3 02 00 00 AA AA
        int headerIdx = DataResolveUtil.getByteIndexOf(recData, PrinterConstants.STATUS_HEADER);
        statusPacket:
        if (headerIdx != -1) {
            try {
                if (recData[headerIdx] == 0x55 && recData[headerIdx + 1] == 0x55 && recData[headerIdx + 2] == (byte) 0xB3) {
                    byte dataLength = recData[headerIdx + 3];
                    // With length byte L, the closing AA AA is expected at headerIdx+L+5 and
                    // headerIdx+L+6; for example, L=10 puts it at +15 and +16.
                    int tailIdx = headerIdx + dataLength;
                    // the status packet is complete only when it ends with AA AA
                    if (recData[tailIdx + 5] == (byte) 0xAA && recData[tailIdx + 6] == (byte) 0xAA) {
                        if (recData.length >= headerIdx + 8) {
                            // sparePacket is read big-endian; bytes 0x01 0x2C give 256 + 44 = 300.
                            sparePacket = ByteUtil.byte2int(recData[headerIdx + 8]) << 8;
                            sparePacket = sparePacket + ByteUtil.byte2int(recData[headerIdx + 9]);
                            PrintLog.debug(TAG, "waitProgress", "sparePacket is " + sparePacket);
                        }
                        if (recData.length >= headerIdx + 6) {
                            // The page number uses the signed high byte shifted by 8 plus the
                            // unsigned low byte; bytes 0x00 0x05 give 5.
                            int page = (recData[headerIdx + 4] << 8) + ByteUtil.byte2int(recData[headerIdx + 5]);
                            int dbSparePacket = ByteUtil.byte2int(recData[headerIdx + 6]);
                            // A change in the status byte or in the page number resets waitCount,
                            // so only polls with no change count toward the timeout.
                            if (dbSparePacket != lastStatus) {
                                lastStatus = dbSparePacket;
                                waitCount = 0;
                            }
                            if (page != lastPage) {
                                waitCount = 0;
                                PrintLog.warn(TAG, "waitProgress", "page:" + page + "   lastPage:" + lastPage + " byte：" + ByteUtil.toHexLog(recData));
                                // Each page step counts one copy. For example, lastPage 3 and page
                                // 5 give two passes, and each pass decrements the current task and
                                // totalQuantityOfPrints and sends a progress notice. A finished
                                // task is removed and the next queued one becomes current.
                                int times = page - lastPage;
                                lastPage = page;
                                PrintLog.warn(TAG, "waitProgress", "   设置lastPage:" + lastPage);
                                if (printTask != null) {
                                    for (int t = 0; t < times && printTask != null; t++) {
                                        printTask.decrementRemain();
                                        totalQuantityOfPrints--;
                                        PrintLog.warn(TAG, "waitProgress", "pagePrintTask:" + printTask.toString());
                                        try {
                                            Thread.sleep(10);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        HashMap<String, Object> extra = new HashMap<>();
                                        extra.put("time", 0);
                                        fillPageInfo(extra, recData, headerIdx, dataLength);
                                        notifyProgress(printTask.getPageIndex(), printTask.getDoneCount(), extra);
                                        if (printTask.isFinished()) {
                                            pageTasks.remove(printTask);
                                            if (pageTasks.size() > 0) {
                                                printTask = pageTasks.get(0);
                                            } else {
                                                // When the queue looks empty, printTask is cleared
                                                // under dataLock and pageTasks is checked again, so
                                                // a task added at the same moment is still picked
                                                // up.
                                                synchronized (dataLock) {
                                                    if (printTask != null) {
                                                        printTask = null;
                                                    }
                                                    if (pageTasks.size() > 0) {
                                                        printTask = pageTasks.get(0);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                        // 暂停状态
                        if (recData.length >= headerIdx + 11) {
                            pauseState = recData[11];
                        }
                        // A non-zero error byte is shifted into an error code and mapped by
                        // reportError; for example, 0x0E gives 3584, which is reported as 3328.
                        if (recData.length >= headerIdx + 10 && recData[headerIdx + 10] > 0) {
                            reportError(new JCPrinter.PrinterException(recData[headerIdx + 10] << 8));
                            return true;
                        }
                        break statusPacket;
                    }
                    // The header was found but the closing AA AA was not, so the poll counts as
                    // waiting and the error header is not checked.
                    PrintLog.debug(TAG, "waitProgress", "包不完整：" + ByteUtil.toHexLog(recData));
                    if (jobState.get() == 1 && addCount) {
                        waitCount += 1;
                    }
                    return false;
                }
            } catch (IndexOutOfBoundsException e) {
                // a truncated status packet is treated like any other reply
            }
        }
        // An error packet 55 55 DB carries its code at +4. The code goes straight to
        // handleException, without the mapping in reportError.
        int elen = DataResolveUtil.getByteIndexOf(recData, PrinterConstants.ERROR_HEADER);
        if (elen != -1) {
            if (recData.length > elen + 4 && recData[elen] == (byte) 0x55 && recData[elen + 1] == 0x55 && recData[elen + 2] == (byte) 0xDB) {
                handleException(new JCPrinter.PrinterException(recData[elen + 4] << 8));
                return true;
            }
        }
        // Only polls made while jobState is 1 and addCount is set count toward the timeout below.
        if (jobState.get() == 1 && addCount) {
            waitCount += 1;
        }
        // Once waitCount exceeds dpi the job aborts with 5644.
        if (waitCount > dpi) {
            PrintLog.debug(TAG, "waitProgressAlways", "超时抛出异常：");
            PrinterConstants.aborted = true;
            throw new JCPrinter.PrinterException(5644);
        }
        return false;
    }

    @Override
    public Object generatePageData(int paperType, Bitmap image, float densityPerMm, float paintScale, int threshold, int pageWidth, int pageGap, int pageHeight, int dpi) {
        return super.generatePageData(paperType, image, densityPerMm, paintScale, threshold, Math.max(pageWidth, 2), pageGap, Math.max(pageHeight, 2), dpi);
    }

    @Override
    public void reportError(JCPrinter.PrinterException e) {
        int code = e.errorCode;
        // map printer status codes to the codes reported by this task
        if (code == 3584) {
            e.errorCode = 3328;
        } else if (code == 3840) {
            e.errorCode = 3072;
        } else if (code == 2560) {
            e.errorCode = 5120;
        }
        handleException(e);
    }

    @Override
    public PageData createPageData(byte[] inputBitmap, int width, int pageNumber, boolean splitPackets, boolean addMarker) {
        return BitmapDataEncoder.encodeBitmap(inputBitmap, width, pageNumber, packetSize, getMaxPrintWidth(), splitPackets, addMarker);
    }

    @Override
    public int[] computeMarginOffsets(int rotate, int paperType, double pageWidth, double pageHeight) {
        int trimming = BitmapFileUtils.getTrimming(paperType, (int) pageWidth, (int) pageHeight, BitmapFileUtils.CUTTING_POSITION_BOTH_SIDES, getMaxPrintWidth());
        if (trimming <= 0) {
            trimming = 0;
        }
        return new int[]{0, trimming, 0, trimming};
    }

    /**
     * Checks a margin array of exactly four non-negative values against the page size. In both
     * trimming branches, entries 0 and 2 are raised to at least 2 and entries 1 and 3 are kept.
     * For example, [1,0,3,0] on a 50×30 page at rotation 0 becomes [2,0,3,0]. Invalid input throws
     * PrinterException 5376.
     */
    public void applyMargin(int rotate, JSONObject data, double width, double height) throws JSONException {
        if (data.has("margin")) {
            JSONArray margin = data.getJSONArray("margin");
            if (margin.length() == 4) {
                for (int i = 0; i < margin.length(); i++) {
                    if (margin.getDouble(i) < 0) {
                        throw new JCPrinter.PrinterException(5376);
                    }
                }
                // Trimming is computed before the swap below, using the unrotated width and height
                // in pixels.
                int trimming = BitmapFileUtils.getTrimming(rotate, mm2Pix(width), mm2Pix(height), BitmapFileUtils.CUTTING_POSITION_BOTH_SIDES, getMaxPrintWidth());
                // At 90 or 270 degrees the sides swap, so entries 0 and 2 are always checked
                // against the printed height.
                if (rotate == 90 || rotate == 270) {
                    double temp = height;
                    height = width;
                    width = temp;
                }

                // The margins must leave some printable space; for example, a height of 10 with
                // margins 6 and 4 gives 10 ≤ 10, which is rejected.
                if (height <= margin.getDouble(0) + margin.getDouble(2)
                        || width <= margin.getDouble(1) + margin.getDouble(3)) {
                    throw new JCPrinter.PrinterException(5376);
                }

                if (trimming <= 0) {
                    for (int i = 0; i < margin.length(); i++) {
                        double mar = margin.getDouble(i);
                        if (mar < 2 && i % 2 == 0) {
                            mar = 2;
                        }
                        margin.put(i, mar);
                    }

                } else {
                    margin.put(0, Math.max(margin.getDouble(0), 2))
                            .put(1, margin.getDouble(1))
                            .put(2, Math.max(margin.getDouble(2), 2))
                            .put(3, margin.getDouble(3));
                }
            } else {
                throw new JCPrinter.PrinterException(5376);
            }

        } else {
            //没有填充默认值
            JSONArray array = new JSONArray();
            // With no margin given, the default is 2 mm at entries 0 and 2 and 0 at entries
            // 1 and 3.
            int px = 2;
            array.put(px).put(0).put(px).put(0);
            data.put("margin", array);
        }
    }

}

/*
 * Drives a print job for a printer with 11.81 pixels per mm and a 664-pixel maximum width,
 * exchanging commands and replies over the job's streams. generatePageData rewrites the JSON
 * margins before the superclass builds the page. runPrintLoop then trims blank rows, queues start,
 * page and progress commands in pendingCommands, and runs them in order until the queue is empty.
 * jobState is shared with cancelJob and decides whether commands are sent, re-queued or stopped.
 * headerSize and pageSize are set per page and read by the send and progress steps.
 */
package com.melbebex.www.jcprintersdk;

import android.graphics.Bitmap;

import app.net.CommonUtils;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataGenerator;
import com.melbebex.www.jcprintersdk.data.DataProcess;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter.PrinterException;
import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;
import com.melbebex.www.jcprintersdk.util.ByteUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * P1 打印任务
 */
public class P1PrintTask extends SppPrinter {
    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance2 never hands
     * out a partly built object.
     */
    public static volatile P1PrintTask print2;
    /**
     * Total copy count stored by setTotalQuantityOfPrints; runPrintLoop rejects values of zero or
     * less, and it is sent with the page number.
     */
    public int printQuantity2;
    /**
     * Reset to 0 by startJob, incremented after each valid progress reply, and sent as the page
     * number by the print_start command.
     */
    public int pageIndex2;
    /**
     * Count of leading blank rows on the current page, sent as the top margin; for an all-blank
     * page it is forced to 30.
     */
    public int headerSize;
    /**
     * Rows of real content between leading and trailing blank rows; drives the page height, slice
     * checks and reported carbon usage, and is 60 for an all-blank page.
     */
    public int pageSize;

    public static P1PrintTask getInstance2() {
        if (print2 == null) {
            synchronized (P1PrintTask.class) {
                if (print2 == null) {
                    print2 = new P1PrintTask();
                }
            }
        }
        return print2;
    }

    @Override
    public void startJob(PrintCallback callback, InputStream inputStream, OutputStream outputStream) {
        // Clearing the queue keeps commands left over from an earlier job from running in this
        // one.
        super.startJob(callback, inputStream, outputStream);
        pendingCommands.clear();
        pageIndex2 = 0;
    }

    @Override
    public void sendStartJob() {
        // Skipped once jobState is 1, which sendPageNumber sets, so later pages of the same job do
        // not resend the start instruction.
        if (jobState.get() != 1 && DataSend.printStartInstructionSend(outputStream, inputStream) != 0) {
            throw new PrinterException(2306);
        }
    }

    @Override
    public boolean sendEndJob() {
        try {
            // The queue is cleared whatever the reply is, and the finally block sets the busy flag
            // even if checkEndJob throws.
            int ret = DataCheck.checkEndJob(15, outputStream, inputStream, callback);
            pendingCommands.clear();
            if (0 == ret) {
                return true;
            }
            if (callback != null) {
                callback.onError(5632, 3);
            }
        } finally {
            PrintManager2.getInstance().setBusy(true);
        }
        return false;
    }

    @Override
    public boolean endJob(OutputStream outputStream, InputStream inputStream, PrintCallback callback) {
        try {
            // The boolean from sendEndJob is ignored, so endJob returns true whenever no
            // PrinterException escapes, and a failed end reply shows only through the callback.
            sendEndJob();
            PrintManager2.getInstance().setBusy(true);
            return true;
        } catch (PrinterException e) {
            handleException(e);
        }
        return false;
    }

    @Override
    public boolean cancelJob(OutputStream outputStream, InputStream inputStream, PrintCallback callback) {
        // Three paths: a paused job is reset locally, a job in state 4 is ended directly, and any
        // other job queues a cancel command and waits for it.
        PrintLog.d("d2", "cancelJob", "begin" + "---printState:" + jobState);
        try {
            // 暂停状态下取消任务直接返回true
            synchronized (dataLock) {
                // Holding dataLock keeps another thread from changing the pause state between the
                // check and the reset, and nothing is sent to the printer.
                if (jobState.get() == 2) {
                    jobState.set(0);
                    return true;
                }
            }
            // 异常状态时直接结束任务
            if (jobState.get() == 4) {
                // In state 4 no cancel instruction is sent; the job is just ended and reset to 0.
                boolean flag = endJob(outputStream, inputStream, callback);
                jobState.set(0);
                PrintManager2.getInstance().setBusy(true);
                return flag;
            } else {
                // 标记取消
                jobState.set(3);
                // State 3 makes waitProgressResponse stop re-queuing itself, so the print loop
                // drains toward the cancel command queued below.
                DataSend.sCancelJob = true;

                // The flag and latch carry the cancel outcome back to this thread when another
                // thread's loop runs the command.
                final AtomicBoolean result = new AtomicBoolean();
                CountDownLatch cancelNotifier = new CountDownLatch(1);

                pendingCommands.add(new PrintTask2("cancel_job") {
                    @Override
                    public void run() {
                        // After a successful cancel instruction the state goes back to 1 so that
                        // waitProgressResponse reads the remaining progress reply; errors from
                        // that read are ignored.
                        if (cancelPrint()) {
                            jobState.set(1);
                            if (null != printTask) {
                                if (!printTask.isFinished()) {
                                    try {
                                        waitProgressResponse(false);
                                    } catch (PrinterException e) {

                                    }
                                }
                            }
                            endJob(outputStream, inputStream, callback);
                            // 重置打印状态
                            PrintManager2.getInstance().setBusy(true);
                            reset();
                            // 结束全部打印
                            printTask = null;
                            pendingCommands.clear();
                            jobState.set(0);
                            result.set(true);
                        } else {
                            result.set(false);
                        }
                        cancelNotifier.countDown();
                    }
                });

                // When the cancel command is the only entry, no loop is draining the queue, so it
                // runs here; otherwise runPrintLoop's loop runs it and this thread waits up to 5
                // seconds, returning false on timeout.
                if (pendingCommands.size() == 1) {
                    pendingCommands.poll().run();
                } else {
                    try {
                        cancelNotifier.await(5, TimeUnit.SECONDS);
                    } catch (InterruptedException ignore) {
                        // Restores the interrupt flag that catching InterruptedException cleared.
                        Thread.currentThread().interrupt();
                    }
                }
                PrintLog.d("d2", "cancelJob", "end");
                return result.get();
            }
        } finally {
            PrintManager2.getInstance().setBusy(true);
        }

    }

    @Override
    public boolean cancelPrint() {
        try {
            // Only a reply code of 0 counts as success; any exception is printed and reported as
            // false.
            int ret = DataSend.cancelPrintInstructionSend(outputStream, inputStream);
            return 0 == ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    @Override
    public void waitProgressResponse(boolean isContinue) {
        PrintLog.d("a4", "waitProgress", "begin" + "isContinue:" + isContinue + "   finishedPrintCount:" + finishedPrintCount);
        // Without a page task there is no progress to track.
        if (null == printTask) {
            PrintLog.d("a4", "waitProgress", "null == pagePrintTask");
            return;
        }
        ProgressResult result;
        // Replies are read while printing (state 1) or on the cancel path (isContinue false); in
        // any other state the polling stops and is not re-queued.
        if (jobState.get() == 1 || !isContinue) {
            result = readProgressResponse(isContinue);
        } else {
            return;
        }
        if (null == result) {
            return;
        }
        // An index of -1 means parsePrintQuantity found no progress header.
        int nowPrintCount = result.index;
        if (-1 != nowPrintCount) {
            PageTask task = printTask;
            // An index past pageCount completes the task; otherwise progress advances by the
            // difference, e.g. finishedPrintCount 2 and index 5 give updateProgress(3).
            if (nowPrintCount > task.pageCount) {
                task.complete();
            } else {
                task.updateProgress(nowPrintCount - finishedPrintCount);
            }

            HashMap<String, Object> additionalInfo = new HashMap<>(1);
            // pageSize in rows converted to mm, e.g. 118 rows give 9.9915 mm, reported as 10.0.
            additionalInfo.put("carbonUsed", pix2Mm(pageSize));//SDK自动回调的碳带用量

            reportProgressWithExtras(task.getCurrentPage(), task.getTotalPages(), additionalInfo);
            pageIndex2++;
            // Unfinished pages either fail on a non-zero state flag, e.g. flag 3 gives error 768,
            // or re-queue wait_progress so the print loop polls again.
            if (task.isFinished()) {
                //判断整个页面是否完成
                updateFinishedCount();
            } else {
                if (isContinue) {
                    if (result.stateFlag != 0) {
                        PrinterConstants.abnormalFlag = true;
                        jobState.set(4);
                        int errorCode = result.stateFlag << 8;
                        throw new PrinterException(errorCode);
                    }
                    pendingCommands.add(new PrintTask2("wait_progress") {
                        @Override
                        public void run() {
                            waitProgressResponse(true);
                        }
                    });
                }
                return;
            }
        }
    }

    @Override
    public PageData createPageData(byte[] data, int rowBytes, int height, boolean useCompression, boolean compressByColumn) {
        // The encoder gets 200 and the 664-pixel maximum width along with both compression flags.
        return BitmapDataEncoder.encodeBitmap(data, rowBytes, height, 200, getMaxPrintWidth(), useCompression, compressByColumn);
    }

    /**
     * mm2Pix and pix2Mm hard-code the same 11.81 factor, so all three must change together.
     */
    @Override
    public float getPixelsPerMm() {
        //1 毫米对应的像素点
        return 11.81f;
    }

    @Override
    public int getMaxPrintWidth() {
        return 664;
    }

    @Override
    public int[] computeMarginOffsets(int ignored, int requestedRotation, double pageWidthMm, double pageHeightMm) {
        // The page size is passed in mm truncated to int, and a non-positive trim becomes 0; the
        // trim fills positions 1 and 3 of the returned array.
        int rotation = BitmapFileUtils.getTrimming(requestedRotation, (int) pageWidthMm, (int) pageHeightMm, BitmapFileUtils.CUTTING_POSITION_BOTH_SIDES, getMaxPrintWidth());
        if (rotation <= 0) {
            rotation = 0;
        }
        int[] margins = {0, rotation, 0, rotation};
        return margins;
    }

    /**
     * Validates and rewrites printStyle's "margin" array in place; fewer or more than four
     * entries, or any negative entry, raise 5376.
     */
    public void adjustMargin(int margin, JSONObject printStyle, double width, double height) throws JSONException {
        if (printStyle.has("margin")) {
            JSONArray margins = printStyle.getJSONArray("margin");
            if (margins.length() != 4) {
                throw new PrinterException(5376);
            }

            for (int i = 0; i < margins.length(); i++) {
                if (margins.getDouble(i) < 0) {
                    throw new PrinterException(5376);
                }
            }

            // Trimming is computed from the unrotated size in pixels, before width and height are
            // swapped.
            int bothSideMargin = BitmapFileUtils.getTrimming(margin, mm2Pix(width), mm2Pix(height), BitmapFileUtils.CUTTING_POSITION_BOTH_SIDES, getMaxPrintWidth());
            // For 90 and 270 the dimensions are swapped so the margin checks below compare against
            // the rotated page.
            if (margin == 90 || margin == 270) {
                double temp = width;
                width = height;
                height = temp;
            }

            // Entries 0 and 2 are checked against height and 1 and 3 against width; e.g. height 30
            // with top 15 and bottom 15 leaves no printable area and is rejected.
            if (height <= margins.getDouble(0) + margins.getDouble(2) || width <= margins.getDouble(1) + margins.getDouble(3)) {
                throw new PrinterException(5376);
            }
            // Both branches raise entries 0 and 2 to at least 2 and keep entries 1 and 3 as given.
            if (bothSideMargin <= 0) {
                for (int i = 0; i < margins.length(); i++) {
                    double topOrBottom = margins.getDouble(i);
                    if (topOrBottom < 2 && i % 2 == 0) {
                        topOrBottom = 2;
                    }
                    margins.put(i, topOrBottom);
                }
            } else {
                margins
                        .put(0, Math.max(margins.getDouble(0), 2))
                        .put(1, margins.getDouble(1))
                        .put(2, Math.max(margins.getDouble(2), 2))
                        .put(3, margins.getDouble(3));
            }
        } else {
            // 没有排版参数
            JSONArray margins = new JSONArray();
            // With no margin given, top and bottom get 2 mm and the sides get 0.
            int topOrBottom = 2;
            margins.put(topOrBottom).put(0).put(topOrBottom).put(0);
            printStyle.put("margin", margins);
        }
    }

    @Override
    public Object generatePageData(String driveType, String isTiming, int index) {
        JSONObject printStyle;
        try {
            // isTiming is parsed as JSON; any missing key or a margin error from adjustMargin is
            // caught below.
            JSONObject param = new JSONObject(isTiming);
            printStyle = param.getJSONObject("printerImageProcessingInfo");
            this.printQuantity = printStyle.getInt("printQuantity");
            double width = printStyle.getDouble("width");
            double heightMm = printStyle.getDouble("height");
            int rotation = 0;
            if (printStyle.has("orientation")) {
                rotation = printStyle.getInt("orientation");
            }
            adjustMargin(rotation, printStyle, width, heightMm);
            param.put("printerImageProcessingInfo", printStyle);
            // The adjusted margins are serialised back so the superclass reads the rewritten
            // style.
            isTiming = param.toString();
        } catch (Exception e) {
            // Any failure marks the job cancelled, reports 6656 and returns null instead of page
            // data.
            jobState.set(3);
            callback.onError(6656);
            return null;
        }
        return super.generatePageData(driveType, isTiming, index);
    }

    @Override
    public Object generatePageData(int pageIndex, byte[] data, int rowBytes, int height, int left, int top, int right, int bottom, int cutting) {
        // Left and right are floored at 2 mm and converted to pixels, e.g. left 0 gives mm2Pix(2)
        // = 24; top and bottom pass through unchanged.
        return super.generatePageData(pageIndex, data, rowBytes, height, mm2Pix(Math.max(left, 2)), top, mm2Pix(Math.max(right, 2)), bottom, cutting);
    }

    @Override
    public Object generatePageData(int pageIndex, Bitmap sourceBmp, float widthMm, float heightMm, int left, int top, int right, int bottom, int cutting) {
        // This variant floors top and bottom at 2 instead and leaves the sides unchanged.
        return super.generatePageData(pageIndex, sourceBmp, widthMm, heightMm, left, Math.max(top, 2), right, Math.max(bottom, 2), cutting);
    }

    @Override
    public int mm2Pix(double mm) {
        // 有小数部分时向上取整
        double pix = mm * 11.81;
        // Any fractional part of at least 1e-10 rounds up, e.g. 2 mm is 23.62 and gives 24 and 10
        // mm is 118.1 and gives 119; smaller residues from floating-point error are truncated.
        return (int) (pix - Math.floor(pix) >= 1e-10 ? (int) pix + 1 : pix);
    }

    @Override
    public void runPrintLoop() {
        // No printer error codes are ignored during this page.
        DataProcess.setIgnoredErrors(new byte[0]);
        // The busy flag is cleared while the page runs; the end and cancel paths set it back to
        // true.
        PrintManager2.getInstance().setBusy(false);

        byte[] mArr = pageData.data;
        // E.g. height 400 with 20 leading and 30 trailing blank rows leaves pageSize 350.
        headerSize = BitmapDataEncoder.countLeadingBlankRows(mArr, pageData.rowBytes);
        int tailSize = BitmapDataEncoder.countTrailingBlankRows(mArr, pageData.rowBytes);
        pageSize = (pageData.height - headerSize) - tailSize;

        final PageData pageResult;
        // When every row is blank, a single 60-row short packet of zero bytes replaces the page,
        // with rowBytes 30 and headerSize 30.
        if (pageData.height == tailSize) {
            ArrayList blockArray = new ArrayList();
            ArrayList bLines = new ArrayList();
            pageSize = 60;
            bLines.add(BitmapDataEncoder.buildShortPacket(pageSize, (byte) 0x00, (byte) 0x00));
            blockArray.add(bLines);
            pageResult =BitmapDataEncoder.toEncodedBitmap(blockArray);
            pageResult.height = 60;
            pageResult.rowBytes = 30;
            headerSize = pageResult.rowBytes;
        } else {
            PrintLog.d("a4", "printPage", "重新组装打印数据开始");
            // Non-blank pages are re-encoded in full with both compression flags on.
            pageResult = createPageData(pageData.data, pageData.rowBytes, pageData.height, true, true);
            PrintLog.d("a4", "printPage", "重新组装打印数据结束");
        }

        try {
            wait(10);
        } catch (Exception e) {
            e.printStackTrace();
        }


        //有效内容
        if (headerSize > pageData.height
                || tailSize > pageData.height
                || pageSize <= 0) {
            // Reached when the blank-row counts exceed the page height or no content rows remain.
            throw new PrinterException(6145);
        }
        //打印数据非法参数
        if (printQuantity2 <= 0) {
            throw new PrinterException(24737);
        }


        try {
            // A pause before any command is queued ends the page without sending anything.
            if (jobState.get() == 2) {
                PrintLog.d("a4", "printPage", "开始任务之前点击了暂停");
                return;
            }
            // The three commands run in this order on this thread; wait_progress may queue itself
            // again, and a cancel from another thread joins the same queue.
            pendingCommands.add(new PrintTask2("print_start") {
                @Override
                public void run() {
                    PrintLog.d("a4", "printPage", "print_start Queue :" + jobState);
                    sendStartJob();
                    // sendPageNumber sets jobState to 1, which also makes later sendStartJob calls
                    // skip the start instruction.
                    sendPageNumber(pageIndex2, printQuantity2);
                }
            });

            pendingCommands.add(new PrintTask2("print_page") {
                @Override
                public void run() {
                    // Each step throws PrinterException on a failed reply, which skips the
                    // remaining steps and reaches the catch in runPrintLoop.
                    PrintLog.d("a4", "printPage", "sendPageStart Queue :" + jobState);

                    // 1、页面开始
                    sendPageStart();
                    // 2、发送上边距
                    sendMarginTop(headerSize);
                    // 3、打印页面高度
                    sendPageHeight(pageResult);
                    // 4、打印次数
                    sendPrintTimes2(printTask.printTimes);
                    // 5、单页内容
                    sendPrintData(pageResult);
                    // 6、单页结束
                    sendEndPage();
                }
            });

            pendingCommands.add(new PrintTask2("wait_progress") {
                @Override
                public void run() {
                    PrintLog.d("a4", "printPage", "wait_progress Queue :" + jobState);
                    waitProgressResponse(true);
                }
            });
            // 循环执行命令队列中的指令
            while (!pendingCommands.isEmpty()) {
                PrintLog.d("a4", "printPage", "printState :" + jobState);
                pendingCommands.poll().run();
            }
        } catch (PrinterException e) {
            // State 4 and an empty queue make sure no further command is sent after an error.
            jobState.set(4);
            pendingCommands.clear();
            handleException(e);
        }
    }

    @Override
    public void sendEndPage() {
        // 单页结束
        int ret = DataCheck.checkEndPage(20, outputStream, inputStream, callback);
        PrintLog.i(BasePrintTask.class.getCanonicalName(), "sendEndPage", "receive response");
        // Any non-zero reply to page end becomes error 5638.
        if (ret != 0) {
            throw new PrinterException(5638);
        }
    }

    @Override
    public void sendPrintData(PageData bitmapData) {
        // After each block, a check with a rising sequence number is sent while at least
        // sliceHeight rows remain; e.g. pageSize 500 and a sliceHeight of 200 give checks after
        // the first two blocks only.
        int remainHeight = pageSize;
        int i = 1;
        for (PageData.PageBlock blockArr : bitmapData.blocks) {
            for (PageData.LineData singleLine : blockArr.lines) {
                writeDataChunk(singleLine);
            }
            if (remainHeight >= BasePrintTask.sliceHeight) {
                boolean isOk = DataCheck.printCheckData200(outputStream, inputStream, i++, jobState.get() == 0);
                remainHeight -= BasePrintTask.sliceHeight;
                if (!isOk) {
                    throw CommonUtils.INSTANCE.printerError(jobState, 4, 1539);
                }
            }
        }
    }

    /**
     * 连续打印时和整个任务的总页面张数
     */
    @Override
    public void setTotalQuantityOfPrints(int printQuantity) {
        // Kept apart from printQuantity, which generatePageData reads from the JSON style.
        this.printQuantity2 = printQuantity;
    }

    /**
     * Called with printTask.printTimes; a non-zero reply puts the job in state 4 with that code as
     * the error.
     */
    public void sendPrintTimes2(int mDarkness) {
        int ret = DataSend.printTimesInstructionSend(mDarkness, outputStream, inputStream, callback);
        if (ret != 0) {
            throw CommonUtils.INSTANCE.printerError(jobState, 4, ret);
        }
    }

    /**
     * Receives the leading blank-row count, so the printer feeds those rows instead of receiving
     * them as data.
     */
    public void sendMarginTop(int headerSize) {
        int ret = DataSend.printMarginTopInstructionSend(headerSize, outputStream, inputStream, callback);
        if (ret != 0) {
            throw CommonUtils.INSTANCE.printerError(jobState, 4, ret);
        }
    }

    @Override
    public void sendPageHeight(PageData pageResult) {
        // 打印数据
        int ret = DataSend.sendPageSize(pageSize, pageResult.rowBytes, outputStream, inputStream, callback);
        if (ret != 0) {
            throw CommonUtils.INSTANCE.printerError(jobState, 4, ret);
        }
    }

    public void sendPageNumber(int pageIndex2, int printQuantity2) {
        // Only sent while the state is not 1; setting 1 afterwards keeps later pages of the job
        // from resending it.
        if (jobState.get() != 1) {
            int ret = DataSend.printPageNumberInstructionSend(pageIndex2, printQuantity2, outputStream, inputStream, callback);
            if (ret != 0) {
                throw CommonUtils.INSTANCE.printerError(jobState, 4, ret);
            }
            jobState.set(1);
        }
    }

    public double pix2Mm(double pix) {
        // Rounds up to two decimals, e.g. 100 px is 8.4674 mm and gives 8.47.
        return (new BigDecimal(pix / 11.81)).setScale(2, BigDecimal.ROUND_CEILING).doubleValue();
    }

    public final SppPrinter.ProgressResult parsePrintQuantity(byte[] info) {
        PrintLog.i("P1PrintTask", "checkPrintQuantity", "SDK-功能测试-解析页码数据-数据为:" + ByteUtil.toHexLog(info));
        // The page index is a big-endian 16-bit value 4 and 5 bytes after the header, e.g. 0x01
        // 0x02 gives 258; no header or a too-short reply gives -1.
        int offset = indexOf(info, PrinterConstants.progressHeader, 0, info.length);
        int quantity = -1;
        if (offset != -1 && offset + 5 < info.length) {
            quantity = 256 * ByteUtil.byte2int(info[offset + 4]) + ByteUtil.byte2int(info[offset + 5]);
        }
        PrintLog.i("P1PrintTask", "checkPrintQuantity", "SDK-功能测试-解析页码数据-解析完成页码为:" + quantity);
        return new ProgressResult(quantity, new byte[0]);

    }

    @Override
    public SppPrinter.ProgressResult readProgressResponse(boolean continuePrinting) {
        try {
            // Blocks until bytes are available, then reads exactly the count available at that
            // moment.
            waitPrintQuantityResponse(0, 0);
            byte[] data = new byte[inputStream.available()];
            DataSend.readData(inputStream, data);

            //解析打印进度
            SppPrinter.ProgressResult progressResult = parsePrintQuantity(data);
            PrintLog.d("a4", "waitPrintQuantityResponse", "progress is null " + (progressResult.index == -1));

            // Abnormal responses 1 to 8 are all tested, so the highest matching number ends up as
            // stateFlag.
            for (int i = 1; i <= 8; i++) {
                if (DataCheck.isContainData(data, DataGenerator.generateAbnormalResponse(i))) {
                    progressResult.stateFlag = i;
                }
            }
            // 1 进度有效，返回结果
            if (progressResult.index != -1) {
                return progressResult;
            }
            // 2 进度无效，检查不可恢复异常.
            for (int i = 1; i <= 8; i++) {
                if (DataCheck.isContainData(data, DataGenerator.generateAbnormalResponse(i))) {
                    PrinterConstants.abnormalFlag = true;
                    jobState.set(4);
                    // The error code is the abnormal number shifted left by 8, e.g. 2 gives 512.
                    throw new PrinterException(i << 8);
                }
            }
        } catch (IOException e) {
            // Stream failures put the job in state 4 with error 5632.
            throw CommonUtils.INSTANCE.printerError(jobState, 4, 5632);
        }

        PrintLog.d("a4", "waitPrintQuantityResponse", "progress return null");
        // Null means no progress and no abnormal response; waitProgressResponse then returns
        // without acting.
        return null;
    }

    /**
     * Polls available() every 40 ms for up to 500 tries, about 20 seconds; a non-zero size
     * argument skips the wait.
     */
    public void waitPrintQuantityResponse(int count, int size) throws IOException {
        PrintLog.d("a4", "waitPrintQuantityResponse", "begin");
        while (0 == size) {
            size = inputStream.available();
            count++;
            try {
                if (count > 500) {
                    PrintLog.d("a4", "waitPrintQuantityResponse", "timeout");
                    // The timeout is an error only while printing; in other states the loop just
                    // stops and the caller reads whatever is there.
                    if (jobState.get() == 1) {
                        jobState.set(4);
                        throw new PrinterException(5644);
                    }
                    break;
                } else {
                    Thread.sleep(40);
                }
            } catch (InterruptedException e) {
                // An interrupt puts the job in state 4 and restores the interrupt flag before
                // giving up.
                jobState.set(4);
                PrintLog.d("a4", "waitPrintQuantityResponse", "InterruptedException");
                Thread.currentThread().interrupt();
                break;
            }
        }
    }

    @Override
    public HashSet<Integer> getIgnoredErrors() {
        // A new empty set each call, so no printer error is ignored.
        return new HashSet<>();
    }


}

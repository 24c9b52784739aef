/*
 * Drives one label-printer job through a shared monitor, lock, and an integer job state. When the
 * state is 0, printPage sends start-job. In state 1 it sends page start, height, copy count, image
 * data and page end, then polls the input stream in waitProgressResponse until the task finishes
 * or the state leaves 1. cancelJob takes the same monitor, sets state 3 and runs endPrintWaitPage,
 * which sends cancel and then end instructions while still counting progress frames. Failures
 * surface as JCPrinter.PrinterException codes, and printPage moves the state to 4 on them.
 */
package com.melbebex.www.jcprintersdk;

import app.net.CommonUtils;

import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataGenerator;
import com.melbebex.www.jcprintersdk.data.DataProcess;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;
import com.melbebex.www.jcprintersdk.util.ByteUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 描述：标贴机打印任务实现类
 * @see BasePrintTask
 */
public class PagePrintTask extends BasePrintTask {

    /**
     * Monitor shared by printPage, waitProgressResponse, waitForData and cancelJob. A 10 ms
     * lock.wait releases it even when it is held reentrantly, which is what lets cancelJob enter
     * while a page is still being polled.
     */
    public final Object lock = new Object();

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile PagePrintTask instance;

    /**
     * The second null check inside the class lock stops two racing threads from each creating an
     * instance.
     */
    public static PagePrintTask getInstance() {
        if (instance == null) {
            synchronized (PagePrintTask.class) {
                if (instance == null) {
                    instance = new PagePrintTask();
                }
            }
        }
        return instance;
    }

    @Override
    public int getMaxPrintWidth() {
        return 96;
    }

    @Override
    public float getPixelsPerMm() {
        return 8.0F;
    }

    /**
     * Setting state 3 under the lock makes waitProgressResponse, and any waitForData begun in
     * state 1, stop at their next check. Any exception from endPrintWaitPage, interruption
     * included, becomes PrinterException 5632. The finally block runs either way, so printTask is
     * cleared and PrintManager2 is re-enabled even on failure.
     */
    @Override
    public boolean cancelJob(OutputStream os, InputStream is, PrintCallback printCallback) {
        PrintLog.log("e3", "cancelJob", "begin");
        boolean cancelResult = false;
        try {
            synchronized (lock) {
                jobState.set(3);
                DataSend.sCancelJob = true;
                try {
                    cancelResult = endPrintWaitPage(os, is);
                } catch (Exception e) {
                    PrintLog.log("D11PrintTask", "cancelJob", "取消任务结束和等待页码抛出异常Constant.ErrorCode.COMMUNICATION_EXCEPTION");
                    throw new JCPrinter.PrinterException(5632);
                }
            }
        } finally {
            DataProcess.setIgnoredErrors(new byte[0]);
            // Nulling printTask also ends waitProgressResponse's loop if it is still running.
            printTask = null;
            PrintManager2.getInstance().setEnabled(true);
            PrintLog.log("e3", "cancelJob", "end");
        }
        return cancelResult;
    }

    @Override
    public boolean endJob(OutputStream os, InputStream is, PrintCallback callback) {
        this.pageIndex = 1;
        return super.endJob(os, is, callback);
    }

    /**
     * For the page, PrintManager2 is disabled and error 10 is put on DataProcess's ignored list,
     * and cancelJob resets both. If the state is neither 0 nor 1 after the start step, for example
     * 4 after an earlier failure, nothing is sent.
     */
    @Override
    public void printPage() {
        PrintLog.log("e3", "printPage", "begin");
        try {
            PrintManager2.getInstance().setEnabled(false);
            DataProcess.setIgnoredErrors(new byte[]{10});
            if (jobState.get() == 0) {
                sendStartJob();
            }
            if (jobState.get() == 1) {
                synchronized (lock) {
                    checkPrinterReady();
                    sendPageStart();
                    sendPageHeight(currentPageData);
                    sendPrintTimes(printTask.remain);
                    sendPrintData(currentPageData);
                    sendEndPage();
                    waitProgressResponse();
                    // A state of 2 or 3 here means it changed during the polling waits, and the
                    // extra 10 ms wait releases the monitor once more before the block ends.
                    if (jobState.get() == 2 || jobState.get() == 3) {
                        try {
                            lock.wait(10);
                        } catch (Exception exception) {
                        }
                    }
                }
            }
        } catch (JCPrinter.PrinterException e) {
            // Only PrinterException is caught here. State 4 makes waitForData return early and
            // keeps later printPage calls from sending anything.
            jobState.set(4);
            handleException(e);
        } finally {
            synchronized (lock) {
                // Runs on success and on failure, so any thread waiting on lock wakes before its
                // 10 ms timeout.
                lock.notifyAll();
            }
            PrintLog.log("e3", "printPage", "end");
        }

    }

    @Override
    public void sendPageStart() {
        // A nonzero result from the page-start send fails the page with code 5637, built by
        // CommonUtils.printerError and thrown here.
        if (DataSend.printPageStartInstructionSend(outputStream, inputStream,
                16, callback) != 0) {
            throw CommonUtils.INSTANCE.printerError(jobState, 4, 5637);
        }
        PrintLog.info("D11PrintTask", "sendPageStart", "页开始成功");
    }

    /**
     * sendAllowPrintClear treats drawPageInfo as a number. A result of -3 is rethrown as its own
     * code and -1 becomes 5632. A result of 0 (value below 3.0) or any other value lets the page
     * continue.
     */
    public void checkPrinterReady() {
        int clearLabelNumber = sendAllowPrintClear(drawPageInfo, outputStream, inputStream, callback);
        if (clearLabelNumber == -3) {
            throw new JCPrinter.PrinterException(clearLabelNumber);
        }
        if (clearLabelNumber == -1) {
            throw new JCPrinter.PrinterException(5632);
        }
    }

    /**
     * 等待进度响应
     */
    public final void waitProgressResponse() {
        // Each pass reads whatever readPrintQuantity returns (it may itself wait about 10 s) and
        // then releases the lock for 10 ms. Any positive count decrements remain by exactly one,
        // so a reported 5 still advances the task by a single copy, while -1 is ignored.
        PrintLog.log("e3", "waitProgressResponse", "begin");
        while (printTask != null && !printTask.isFinished() && jobState.get() == 1) {
            synchronized (lock) {
                int printQuantity = readPrintQuantity(inputStream);
                if (printQuantity > 0) {
                    printTask.decrementRemain();
                    PrintLog.log("e3", "waitProgressResponse", "onProgress:" + printTask.getDoneCount());
                    notifyProgress(printTask.getPageIndex(), printTask.getDoneCount());
                }
                try {
                    lock.wait(10);
                } catch (InterruptedException exception) {
                    // Restores the interrupt flag; the loop keeps running until its own condition
                    // fails.
                    Thread.currentThread().interrupt();
                }
            }
        }
        PrintLog.log("e3", "waitProgressResponse", "end");

    }

    /**
     * The argument is ignored; the copy count sent to the printer comes from printTask.remain in
     * printPage.
     */
    @Override
    public void setTotalQuantityOfPrints(int totalQuantityOfPrints) {
    }

    public final void waitForData(InputStream is, int delay, int available) throws IOException {
        // Polls every 10 ms and throws 5644 after about 10 s (1000 polls) of silence. It returns
        // early, possibly with no data, once the state is 4 or once a wait begun in state 1 sees
        // the state leave 1. A nonzero available skips the wait.
        int startState = jobState.get();
        while (available == 0 && jobState.get() != 4) {
            int state = jobState.get();
            if (startState == 1 && state != 1) {
                break;
            }
            available = is.available();
            if (++delay > 1000) {
                throw new JCPrinter.PrinterException(5644);
            }
            try {
                if (state == 1) {
                    // In state 1 the lock is released while waiting, so cancelJob can take it.
                    synchronized (lock) {
                        lock.wait(10);
                    }
                } else {
                    Thread.sleep(10);
                }
            } catch (InterruptedException exception) {
            }
        }
    }

    /**
     * 读取当前已完成打印页码
     *
     * @return 已完成打印页码，读取失败返回 -1。
     */
    public int readPrintQuantity(InputStream is) {
        int i;
        try {
            // waitForData can return with nothing available (state 4, or the state left 1), in
            // which case data is empty and checkPrintQuantity yields -1.
            waitForData(is, 0, 0);
            byte[] data = new byte[is.available()];
            DataSend.readData(is, data);
            // The eight abnormal patterns are checked in order. The first match marks the printer
            // abnormal globally, sets state 4 and throws i shifted left by 8, so pattern 3 gives
            // code 768.
            for (i = 1; i <= 8; i++) {
                if (DataCheck.isContainData(data, DataGenerator.generateAbnormalResponse(i))) {
                    PrinterConstants.printerAbnormal = true;
                    jobState.set(4);
                    throw new JCPrinter.PrinterException(i << 8);
                }
            }
            return checkPrintQuantity(data);
        } catch (IOException exception) {
            throw new JCPrinter.PrinterException(5632);
        }
    }

    /**
     * Reads a 16-bit count after the first progress header, with offset 4 as the high part and
     * offset 5 as the low part. For example, values 1 and 2 give 1*256+2 = 258. It returns -1 when
     * the header is absent.
     */
    public int checkPrintQuantity(byte[] response) {
        PrintLog.info("D11PrintTask", "checkPrintQuantity", "SDK-功能测试-解析页码数据-数据为:" + ByteUtil.toHexLog(response));
        int quantity = -1;
        int length = response.length;
        int headerIndex = indexOf(response, PrinterConstants.PAGE_PROGRESS_HEAD, 0, response.length);
        if (headerIndex != -1 && headerIndex + 5 <= response.length) {
            quantity = ByteUtil.byte2int(response[headerIndex + 4]) * 256 + ByteUtil.byte2int(response[headerIndex + 5]);
        }
        PrintLog.info("D11PrintTask", "checkPrintQuantity", "SDK-功能测试-解析页码数据-解析完成页码为:" + quantity);
        return quantity;
    }

    /**
     * 数值不小于 3.0 时发送允许打印清除指令，否则返回 0
     */
    public int sendAllowPrintClear(String taskId, OutputStream outputStream, InputStream inputStream,
                                    PrintCallback callback) {
        // taskId must be numeric text, since Double.parseDouble throws NumberFormatException
        // otherwise. "3" or "3.5" sends the clear instruction and returns its result, while "2.9"
        // returns 0 without any I/O.
        if (Double.parseDouble(taskId) >= 3.0) {
            return DataSend.allowPrintClearInstructionSend(outputStream, inputStream, callback);
        }
        return 0;
    }

    @Override
    public int indexOf(byte[] bytes, byte[] target, int start, int end) {
        if (bytes == null || target == null || bytes.length == 0 || target.length == 0) {
            return -1;
        }
        if (end > bytes.length) {
            end = bytes.length;
        }
        for (int i = start; i < end; i++) {
            if (bytes[i] == target[0] && i + target.length < end) {
                int j = 1;
                while (j < target.length && bytes[i + j] == target[j]) {
                    j++;
                }

                if (j == target.length) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * The cancel instruction is sent up to twice, stopping early on a CANCEL_RESPONSE_HEAD frame
     * whose offset-4 byte is 1; a failed second try is only logged. The end instruction is then
     * sent up to 100 times, 100 ms apart, and the method returns true on an
     * END_PRINT_RESPONSE_HEAD frame whose offset-4 byte is 1. Progress frames seen in either loop
     * still decrement remain. On timeout, the callback field gets onError(5632, state) unless the
     * state is already 4.
     */
    public boolean endPrintWaitPage(OutputStream os, InputStream is) throws InterruptedException {
        PrintLog.log("D11PrintTask", "endPrintWaitPage", "begin");

        for (int i = 0; i < 2; i++) {
            byte[] b = DataSend.printCancelInstructionSendWaitPageNumber(os, is);
            if (b != null) {
                int progressRequest = indexOf(b, PrinterConstants.PAGE_PROGRESS_HEAD, 0, b.length);
                if (progressRequest != -1 && b[progressRequest] == 0x55 && b[progressRequest + 1] == 0x55 && b[progressRequest + 2] == -32) {
                    printTask.decrementRemain();
                    PrintLog.log("D11PrintTask", "endPrintWaitPage", "onProgress:" + printTask.getDoneCount());
                    notifyProgress(printTask.getPageIndex(), printTask.getDoneCount());
                }
                int wIndex = indexOf(b, PrinterConstants.CANCEL_RESPONSE_HEAD, 0, b.length);
                // Reading past the end of b while checking the frame is swallowed and treated as
                // no match.
                try {
                    if (wIndex != -1 && b[wIndex] == 0x55 && b[wIndex + 1] == 0x55 && b[wIndex + 2] == -48 && b[wIndex + 4] == 0x01) {
                        break;
                    }
                } catch (Exception exception) {
                }
            }
            if (i + 1 == 2) {
                PrintLog.log("D11PrintTask", "endPrintWaitPage", "取消失败:");
            }
        }
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            byte[] response = DataSend.printEndInstructionSendWaitPageNumber(os, is);
            if (response == null) {
                continue;
            }
            int progressRequest = indexOf(response, PrinterConstants.PAGE_PROGRESS_HEAD, 0, response.length);
            if (progressRequest != -1 && response[progressRequest] == 0x55 && response[progressRequest + 1] == 0x55 && response[progressRequest + 2] == -32) {
                printTask.decrementRemain();
                PrintLog.log("D11PrintTask", "endPrintWaitPage", "onProgress:" + printTask.getDoneCount());
                notifyProgress(printTask.getPageIndex(), printTask.getDoneCount());
            }
            int finishIndex = indexOf(response, PrinterConstants.END_PRINT_RESPONSE_HEAD, 0, response.length);
            if (finishIndex != -1 && response[finishIndex] == 0x55 && response[finishIndex + 1] == 0x55 && response[finishIndex + 2] == -12 && response[finishIndex + 4] == 0x01) {
                PrintLog.log("D11PrintTask", "endPrintWaitPage", "end");
                return true;
            }
        }
        PrintLog.log("D11PrintTask", "endPrintWaitPage", "end");
        if (jobState.get() != 4) {
            callback.onError(5632, jobState.get());
        }
        return false;
    }

    @Override
    public int[] computeMarginOffsets(int rotate, int trimming, double marginLeft, double marginRight) {
        int margin = BitmapFileUtils.getTrimming(trimming, (int) marginLeft, (int) marginRight, BitmapFileUtils.CUTTING_POSITION_BOTH_SIDES, getMaxPrintWidth());
        if (margin > 0) {
            return new int[]{0, margin, 0, margin};
        } else {
            return new int[]{0, 0, 0, 0};
        }
    }
}

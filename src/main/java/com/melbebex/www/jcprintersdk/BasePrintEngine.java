/*
 * Drives a label print job over a pair of streams, one page per printPage call, as a lazily
 * created singleton. printPage clears the cancel flag, disables PrintManager2 and holds jobLock.
 * It starts the job if none is open, then sends printer check, page start, page size, bitmap and
 * page end, and waits for the printer to report progress. waitProgress polls page-number replies
 * and turns error frames, all-zero replies or silence into PrinterException. It also counts
 * finished pages into printTask. cancelJob can only take jobLock while waitProgress pauses in
 * jobLock.wait. It then sends an end or cancel instruction and moves jobState to 3.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataProcess;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;
import com.melbebex.www.jcprintersdk.util.ByteUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * jobState is read and changed under jobLock. 0 makes printPage start a job, 1 lets it send a
 * page and lets waitProgress poll, 2 or 6 make cancelJob send only an end check, 3 is set on
 * cancel and 4 on failure.
 */
public class BasePrintEngine extends BasePrintTask2 {

    public static volatile BasePrintEngine instance;

    /**
     * Double-checked locking: the volatile field makes sure a second thread never sees a
     * half-built engine, and the inner null check stops two threads that both passed the outer
     * check from creating two engines.
     */
    public static BasePrintEngine getInstance() {
        if (instance == null) {
            synchronized (BasePrintEngine.class) {
                if (instance == null) {
                    instance = new BasePrintEngine();
                }
            }
        }
        return instance;
    }


    @Override
    public void sendPageHeight(PageData pageData) {
        super.sendPageHeight(pageData);
    }

    @Override
    public int getMaxPrintWidth() {
        // Passed to getTrimming in computeMarginOffsets; at 8 pixels per mm it equals 12 mm of
        // printable width.
        return 96;
    }

    @Override
    public float getPixelsPerMm() {
        return 8;
    }

    /**
     * Set by cancelJob and cleared at the start of printPage. While it is set,
     * waitProgressResponse swallows exceptions.
     */
    public boolean cancelRequested = false;

    @Override
    public boolean cancelJob(OutputStream out, InputStream in, PrintCallback callback) {
        PrintLog.debug("B16NewPrintTask", "cancelJob", " begin");
        cancelRequested = true;
        //发送结束任务指令，并更新当前任务状态
        synchronized (jobLock) {
            // In states 2 and 6 only an end check with 0x0f is sent, and the method returns here,
            // before the setEnabled(true) call further down.
            if (jobState.get() == 2 || jobState.get() == 6) {
                DataCheck.checkEndJob(0x0f, out, in, callback);
                jobState.set(3);
                return true;
            }
        }
        synchronized (jobLock) {
            // A page is in flight, so this block is reached only while printPage's waitProgress is
            // paused in jobLock.wait. The cancel instruction goes out, and the 10 ms wait lets
            // that thread run once more before the state becomes 3.
            if (jobState.get() == 1) {
                DataSend.cancelPrintInstructionSend(out, in);
                try {
                    //等待10ms
                    jobLock.wait(10);
                    jobState.set(3);
                } catch (Exception e) {
                }
            }
            // Reached in every state except 2 and 6, including 0 when no job was started.
            sendEndJob();
            jobState.set(3);
        }
        // Undoes the disable done in printPage.
        PrintManager2.getInstance().setEnabled(true);
        PrintLog.debug("B16NewPrintTask", "cancelJob", " end");
        return true;
    }

    @Override
    public void printPage() {
        PrintLog.debug("B16NewPrintTask", "printPage", "begin");
        try {
            // Cleared first so a cancel from an earlier job does not make waitProgressResponse
            // swallow this job's errors.
            cancelRequested = false;
            // In the code shown it is turned back on only by cancelJob.
            PrintManager2.getInstance().setEnabled(false);
            byte[] ignoreData = new byte[]{10};
            // Error code 10 is registered as ignored before any instruction of the page is sent.
            DataProcess.setIgnoredErrors(ignoreData);
            synchronized (jobLock) {
                // lastPage restarts at 0 so the printer's page counter is compared from the job's
                // start. If sendStartJob leaves jobState at 1, the same call goes on to send the
                // page.
                if (jobState.get() == 0) {
                    lastPage = 0;
                    sendStartJob();
                }

                // The order is fixed: state check, page start, size, data, page end, and only then
                // waiting for the printer's progress.
                if (jobState.get() == 1) {
                    checkPrinterState();
                    sendPageStart();
                    sendPageHeight(currentPageData);
                    sendPrintData(currentPageData);
                    sendEndPage();
                    waitProgressResponse();
                }
            }
        } catch (JCPrinter.PrinterException e) {
            // Only PrinterException is caught here; any other exception leaves the method after
            // the finally block runs.
            jobState.set(4);
            handleException(e);
        } finally {
            synchronized (jobLock) {
                // Wakes any thread blocked on jobLock, so a waiting cancelJob gets the lock once
                // the page is done or has failed.
                jobLock.notifyAll();
            }
            PrintLog.debug("B16NewPrintTask", "printPage", "end");
        }
    }

    /**
     * Polls up to 300 times, sleeping 100 ms after each nonzero reply that brings no new page:
     * roughly 30 s plus reply time. Each pause releases jobLock, so cancelJob can get in.
     */
    @Override
    public boolean waitProgress() {
        emptyResponseCount = 0;
        for (int i = 0; i < 300; i++) {
            byte[] buff = DataSend.printWaitPageNumber(outputStream, inputStream);
            if (buff != null) {
                // Any reply made only of zero bytes, including an empty array, counts toward the
                // limit. These replies skip the 100 ms pause, so five of them in a row fail at
                // once.
                if (Arrays.equals(buff, new byte[buff.length])) {
                    // 连续 5 次收到全零数据视为异常
                    if (++emptyResponseCount == 5) {
                        PrinterConstants.printErrorOccurred = true;
                        jobState.set(4);
                        throw new JCPrinter.PrinterException(5644);
                    }
                } else {
                    emptyResponseCount = 0;
                    // After a cancel (3) or in state 2 the poll stops without error and returns
                    // false.
                    if (jobState.get() == 2 || jobState.get() == 3) {
                        return false;
                    }

                    int offset = indexOf(buff, PrinterConstants.PRINT_ERROR_HEAD);
                    if (offset != -1) {
                        // When the error head is found but these three bytes do not match, the
                        // progress head is not looked for, and the loop pauses 100 ms.
                        if (buff[offset] == (byte) 0x55 && buff[offset + 1] == (byte) 0x55 && buff[offset + 2] == (byte) 0xdb) {
                            PrinterConstants.printErrorOccurred = true;
                            jobState.set(4);
                            if (offset + 4 < buff.length) {
                                // The code is the signed byte after the head shifted left by 8,
                                // for example 0x02 gives 512. The low byte is always 0, and a byte
                                // of 0x80 or above gives a negative code.
                                throw new JCPrinter.PrinterException((buff[offset + 4] << 8));
                            } else {
                                throw new JCPrinter.PrinterException(5644);
                            }
                        }
                    } else {
                        offset = indexOf(buff, PrinterConstants.PRINT_PROGRESS_HEAD);
                        if (offset != -1) {
                            if (buff[offset] == (byte) 0x55 && buff[offset + 1] == (byte) 0x55 && buff[offset + 2] == (byte) 0xb3) {
                                int page = offset + 3;
                                if (buff.length >= page + 3) {
                                    // The page number is the signed byte at offset+4 as high byte
                                    // plus the unsigned byte at offset+5; bytes 0x00 0x03 give
                                    // page 3. The check above needs offset+6 bytes in the reply.
                                    page = (buff[page + 1] << 8) + ByteUtil.byte2int(buff[page + 2]);
                                    if (page != lastPage) {
                                        PrintLog.info("B16NewPrintTask", "waitProgress", "page:" + page + "   lastPage:" + lastPage);
                                        // Each page the printer moved past since the last reply is
                                        // counted once: lastPage 1 and page 3 give two decrements
                                        // and two notifications. A page lower than lastPage gives
                                        // no notifications, but lastPage still takes the new
                                        // value.
                                        int count = page - lastPage;
                                        lastPage = page;
                                        for (int j = 0; j < count; j++) {
                                            printTask.decrementRemain();
                                            notifyProgress(printTask.getPageIndex(), printTask.getDoneCount());
                                            printTask.isFinished();
                                        }
                                        try {
                                            jobLock.wait(10);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                    try {
                        // The timed wait releases jobLock, which is the window cancelJob needs to
                        // change the state.
                        jobLock.wait(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // A null reply fails at once, with no retry.
                PrinterConstants.printErrorOccurred = true;
                jobState.set(4);
                throw new JCPrinter.PrinterException(5644);
            }
        }
        PrinterConstants.printErrorOccurred = true;
        jobState.set(4);
        throw new JCPrinter.PrinterException(5644);
    }

    public void checkPrinterState() {
        int state = allowPrintClear(drawPageInfo, outputStream, inputStream, callback);
        // Only -1 and -3 stop the page; every other value from allowPrintClear lets printing go
        // on.
        switch (state) {
            case -1:
            case -3:
                throw new JCPrinter.PrinterException(5632);
            default:
                break;
        }
    }

    public final void waitProgressResponse() {
        PrintLog.debug("B16NewPrintTask", "waitProgressResponse", "begin");
        // Each waitProgress call returns after one progress step, so the loop repeats until the
        // task is finished or the state leaves 1. When an error is swallowed after a cancel,
        // waitProgress has already set state 4, so the next pass breaks out.
        while (printTask != null && !printTask.isFinished()) {
            try {
                if (jobState.get() == 1) {
                    waitProgress();
                } else {
                    break;
                }
            } catch (JCPrinter.PrinterException e) {
                if (cancelRequested) {
                    // 已取消打印时忽略异常
                } else {
                    throw e;
                }
            } catch (Exception e) {
                if (cancelRequested) {
                } else {
                    throw e;
                }
            }
        }
        PrintLog.debug("B16NewPrintTask", "waitProgressResponse", "end");
    }

    /**
     * jobInfo is not read; the printer's answer comes straight from DataSend.
     */
    public int allowPrintClear(String jobInfo, OutputStream out, InputStream in, PrintCallback callback) {
        return DataSend.allowPrintClearInstructionSend(out, in, callback);
    }


    @Override
    public int[] computeMarginOffsets(int startMarginMm, int endMarginMm, double startMarginDots, double endMarginDots) {
        int left = 0, top = 0;
        // Only endMarginMm and the two dot margins reach getTrimming; startMarginMm is not read. A
        // positive trim is used for both the second and fourth entries, and the others stay 0.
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

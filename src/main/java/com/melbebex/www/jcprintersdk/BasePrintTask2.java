/*
 * Drives a page-by-page print job over a pair of streams. printPage sends the job start once, then
 * for each page sends the page start, size, line data and page end, and blocks in waitProgress
 * until the printer reports a changed page count. Each block is checked through sendPageBlock,
 * which resends the block's lines when the check asks for it. waitProgress turns a changed count
 * into one progress callback per finished copy, and fails the job on a null reply, repeated
 * all-zero replies or an error reply. lastPage is shared by startJob, printPage and waitProgress
 * and is reset before each job.
 */
package com.melbebex.www.jcprintersdk;

import app.net.CommonUtils;

import app.text.ComposeUtils;

import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataProcess;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.ByteUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public abstract class BasePrintTask2 extends BasePrintTask {

    /**
     * The difference between a newly reported page count and this value gives how many copies
     * finished since the last report.
     */
    public int lastPage = 0; //上次反馈的页码
    /**
     * Five all-zero replies in a row end the job with error 5644.
     */
    public int emptyResponseCount = 0; //连续全零应答的次数

    /**
     * 发送页面尺寸
     *
     * @param currentPage PageData
     */
    @Override
    public void sendPageHeight(PageData currentPage) {
        // Any nonzero result aborts the page with code 5642, which printPage catches.
        if (DataSend.sendPageSize(currentPage.height, currentPage.width, outputStream, inputStream, callback) != 0) {
            throw new JCPrinter.PrinterException(5642);
        }
    }

    @Override
    public void sendPrintData(PageData currentPage) {
        int pageHeight = currentPage.height;
        PrintLog.info("m0", "sendPrintData", "pageHeight is " + pageHeight);
        //发送数据
        PageData.PageBlock[] blocks = currentPage.blocks;
        // Counts from 1, so the nominal height for block n is n * 200; for example, the third
        // block sends 600.
        int blockIndex = 1;
        for (PageData.PageBlock block : blocks) {
            PageData.LineData[] lines = block.lines;
            for (PageData.LineData line : lines) {
                sendLineData(line);
            }
            //发送块数据
            int height = blockIndex * 200;
            // Once the remaining height is below sliceHeight, the page's full height is sent
            // instead of the block multiple.
            if (pageHeight < sliceHeight) {
                height = currentPage.height;
            }
            int stat = sendPageBlock(height, block);
            // sendPageBlock either returns 1 or throws, so each block that completes lowers the
            // remaining height by one slice.
            if (stat == 1) {
                pageHeight -= sliceHeight;
            }
            blockIndex++;
        }
    }

    /**
     * 数据打印
     */
    @Override
    public void printPage() {
        try {
            DataProcess.setIgnoredErrors(new byte[]{});
            // When shouldMarkBusy holds, the manager singleton is disabled before any data is
            // sent.
            if (shouldMarkBusy()) {
                PrintManager2.getInstance().setEnabled(false);
            }
            synchronized (jobLock) {
                // State 0 means no job has started yet, so the start command is sent only once per
                // job. The loop below runs only while the state stays 1, and states 2 or 3 set
                // elsewhere stop it.
                if (jobState.get() == 0) {
                    sendStartJob();
                    lastPage = 0;
                }
                //打印数据计算
                while (!printTask.isFinished() && jobState.get() == 1) {
                    PrintLog.info("ProtocolV2PrinterTask", "printPage", "send PageData begin");
                    // The four commands go in a fixed order. waitProgress must return before the
                    // next iteration, so pages are not sent faster than the printer reports them.
                    sendPageStart();
                    sendPageHeight(currentPageData);
                    sendPrintData(currentPageData);
                    sendEndPage();
                    waitProgress();
                    PrintLog.info("ProtocolV2PrinterTask", "printPage", "send PageData end, state:" + jobState.get());
                }
            }
        } catch (JCPrinter.PrinterException e) {
            // The job is marked failed (state 4) before the error goes to handleException.
            jobState.set(4);
            handleException(e);
        } finally {
            try {
                synchronized (jobLock) {
                    // This short wait runs on every exit from printPage, including when an
                    // exception other than PrinterException is propagating.
                    jobLock.wait(10L);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        PrintLog.info("ProtocolV2PrinterTask", "printPage", "end state:" + jobState);
    }

    /**
     * 循环查询打印进度，等待打印完成
     */
    public boolean waitProgress() {
        // Only zero replies within this wait are counted. jobLock.wait is called below, so the
        // caller must hold jobLock, as printPage does.
        emptyResponseCount = 0;
        int i = 0;
        // At most 300 polls are made. An unchanged non-zero reply waits up to 100 ms before the
        // next poll.
        while (i < 300) {
            byte[] r = DataSend.printWaitPageNumber(outputStream, inputStream);
            // A null reply means the printer gave no answer: a stop is requested and the job fails
            // with 5644 in state 4.
            if (r == null) {
                PrinterConstants.stopRequested = true;
                throw CommonUtils.INSTANCE.printerError(jobState, 4, 5644);
            }
            if (Arrays.equals(r, new byte[r.length])) {
                emptyResponseCount++;
                if(emptyResponseCount==5){
                    PrinterConstants.stopRequested=true;
                    throw CommonUtils.INSTANCE.printerError(jobState, 4, 5644);
                }
            } else {
                emptyResponseCount = 0;
                //打印进度反馈 or 打印任务取消
                if (jobState.get() == 2 || jobState.get() == 3) {
                    return false;
                }
                // The error pattern is checked first. If the pattern is found but not with the 55
                // 55 DB header, the reply is neither error nor progress, and the method simply
                // waits.
                int offset = indexOf(r, PrinterConstants.errorPattern);
                if (offset != -1) {
                    if (r[offset] == 0x55 &&
                            r[offset + 1] == 0x55 &&
                            r[offset + 2] == (byte) 0xDB) {
                        PrinterConstants.stopRequested = true;
                        jobState.set(4);
                        // The error code is the byte at offset + 4 moved into the high byte. For
                        // example, 0x0C gives 0x0C00, which is 3072. A reply too short for that
                        // byte gives 5644.
                        if (offset + 4 < r.length) {
                            throw new JCPrinter.PrinterException(r[offset + 4] << 8);
                        } else {
                            throw new JCPrinter.PrinterException(5644);
                        }
                    }
                } else {
                    offset = indexOf(r, PrinterConstants.progressPattern);
                    // A progress reply needs the 55 55 B3 header and six bytes from the offset.
                    // The page number is big-endian: bytes 0x00, 0x03 give page 3.
                    if (offset != -1 && r[offset] == 0x55 && r[offset + 1] == 0x55
                            && r[offset + 2] == (byte) 0xB3 && r.length >= offset + 6) {
                        int page = r[offset + 4] << 8;
                        page += ByteUtil.byte2int(r[offset + 5]);
                        if (page != lastPage) {
                            PrintLog.debug("ProtocolV2PrinterTask", "waitProgress", ComposeUtils.buildFormatted(page, "page:", "   lastPage:").append(lastPage).toString());

                            // For example, with lastPage 1 and page 3, remain is lowered twice and
                            // two progress notifications go out.
                            int delta = page - lastPage;
                            lastPage = page;
                            for (int j = 0; j < delta; j++) {
                                printTask.decrementRemain();
                                notifyProgress(printTask.getPageIndex(), printTask.getDoneCount());
                            }
                            try {
                                jobLock.wait(10L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Returns on the first change so that printPage can send the next
                            // page.
                            return true;
                        }
                    }
                }
                try {
                    jobLock.wait(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            i ++;
        }
        // All 300 polls ended without a change of page or state, so the job times out with 5644.
        PrinterConstants.stopRequested = true;
        throw CommonUtils.INSTANCE.printerError(jobState, 4, 5644);
    }

    @Override
    public void setTotalQuantityOfPrints(int quantity) {

    }

    @Override
    public void startJob(PrintCallback callback, InputStream is, OutputStream os) {
        // Cleared before super.startJob, so the first progress reply of the new job is compared
        // against 0.
        lastPage = 0;
        PrintLog.info("ProtocolV2PrinterTask", "sendPrintData", "lastPage =" + lastPage);
        super.startJob(callback, is, os);
    }

    /**
     * 校验块数据的发送结果，需要时重发该块数据
     */
    public final int sendPageBlock(int reduceHeight, PageData.PageBlock block) {
        // Up to 10 checks are made. A result of 3 resends the block's lines before the next check,
        // and any other result other than 1 just checks again. After 10 failed checks the job
        // fails with 1539. The last argument is true only while no job has started (state 0).
        for (int i = 0; i < 10; i++) {
            int stat = DataCheck.printCheckDataDataResend(outputStream, inputStream, reduceHeight, jobState.get() == 0);
            PrintLog.debug("ProtocolV2PrinterTask", "sendPrintData", "result:" + stat);
            if (stat == 1) {
                return stat;
            }

            if (stat == 3) {
                for (PageData.LineData oleData : block.lines) {
                    sendLineData(oleData);
                }
            }

        }
        throw new JCPrinter.PrinterException(1539);
    }

    /**
     * 在数据中搜索子字节串第一个的索引位置
     *
     * @param data 待搜索的数据
     * @param key  搜索字节串
     * @return 索引index，未找到时为-1
     */
    public static int indexOf(byte[] data, byte[] key) {
        // A candidate position i is tried only while i + key.length is less than data.length. So a
        // match is found only if at least one byte follows it: with a 4-byte array and a 2-byte
        // key, a match at index 2 is not found.
        if (data != null && key != null && data.length != 0 && key.length != 0) {
            int length = data.length;
            for (int i = 0; i < length; ++i) {
                if (data[i] == key[0] && i + key.length < length) {
                    int j = 1;
                    while (j < key.length && data[i + j] == key[j]) {
                        ++j;
                    }
                    if (j == key.length) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }
}

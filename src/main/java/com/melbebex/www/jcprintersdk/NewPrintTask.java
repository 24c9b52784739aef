/*
 * Polls the printer for page-count status as one shared engine. The loop turns an error packet
 * into an exception and a page advance into progress reports, and it gives up with 5644 after 300
 * polls without progress.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.data.DataSend;
import app.net.CommonUtils;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.ByteUtil;

import java.util.Arrays;

public class NewPrintTask extends BasePrintEngine {

    /**
     * Declared volatile so getInstance5's double-checked locking never publishes a half-built
     * object.
     */
    public static volatile NewPrintTask instance5;

    public static NewPrintTask getInstance5() {
        if (instance5 == null) {
            synchronized (NewPrintTask.class) {
                if (instance5 == null) {
                    instance5 = new NewPrintTask();
                }
            }
        }
        return instance5;
    }

    @Override
    public boolean waitProgress() {
        emptyCount = 0;
        for (int i = 0; i < 300; i++) {
            byte[] recData = DataSend.printWaitPageNumber(outputStream, inputStream);
            if (recData == null) {
                ActivityLazyInitializer.abort = true;
                throw CommonUtils.INSTANCE.printerError(jobState, 4, 5644);
            } else if (Arrays.equals(recData, new byte[recData.length])) {
                emptyCount++;
                if (emptyCount == 5) {
                    ActivityLazyInitializer.abort = true;
                    throw CommonUtils.INSTANCE.printerError(jobState, 4, 5644);
                }
            } else {
                emptyCount = 0;
                if (jobState.get() == 2 || jobState.get() == 3) {
                    return false;
                }
                int errorIndex = ProtocolV2PrintTask.indexOf(recData, ActivityLazyInitializer.errorMarker);
                if (errorIndex != -1) {
                    if (recData[errorIndex] == (byte) 0x55 && recData[errorIndex + 1] == (byte) 0x55 && recData[errorIndex + 2] == (byte) 0xDB) {
                        ActivityLazyInitializer.abort = true;
                        jobState.set(4);
                        // The error byte sits at +4; if the reply is too short, 5644 is raised
                        // instead. A code of 0x11 is rewritten to 0x0F, giving 3840.
                        int errCode = errorIndex + 4;
                        if (errCode >= recData.length) {
                            throw new JCPrinter.PrinterException(5644);
                        }
                        if (recData[errCode] == 0x11) {
                            recData[errCode] = 0x0F;
                        }
                        throw new JCPrinter.PrinterException(recData[errCode] << 8);
                    }
                } else {
                    int headerIdx = ProtocolV2PrintTask.indexOf(recData, ActivityLazyInitializer.pageMarker);
                    if (headerIdx != -1 && recData[headerIdx] == (byte) 0x55 && recData[headerIdx + 1] == (byte) 0x55 && recData[headerIdx + 2] == (byte) 0xB3
                            && headerIdx + 6 <= recData.length) {
                        // The page is big-endian at +4 and +5. Each step past lastPage marks one
                        // copy printed and reports it; for example, lastPage 2 and page 4 report
                        // twice.
                        int page = (recData[headerIdx + 4] << 8) + ByteUtil.byte2int(recData[headerIdx + 5]);
                        if (page != lastPage) {
                            PrintLog.warn("B18NewPrintTask", "waitProgress", "page:" + page + "   lastPage:" + lastPage);
                            int times = page - lastPage;
                            lastPage = page;
                            for (int t = 0; t < times; t++) {
                                printTask.markPrinted();
                                reportProgress(printTask.getPageIndex(), printTask.getCopyIndex());
                                printTask.isDone();
                            }
                            try {
                                dataLock.wait(10);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            return true;
                        }
                    }
                }
                try {
                    // Waits up to 100 ms on jobLock between polls of a reply that shows no page
                    // change.
                    jobLock.wait(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        ActivityLazyInitializer.abort = true;
        throw CommonUtils.INSTANCE.printerError(jobState, 4, 5644);
    }
}

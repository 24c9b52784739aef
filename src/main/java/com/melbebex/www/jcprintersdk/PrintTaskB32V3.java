/*
 * Drives page-by-page printing for one printer model on the V3 protocol task base and polls the
 * device for progress. sendPageTask pushes each page's start, size, optional RFID write, bitmap
 * data and end marker. checkProgress sends a status query, parses the reply frame and moves
 * through the shared printTask and pageTasks queue as the reported page number rises. Both methods
 * check the inherited jobState and coordinate through jobLock. Device error codes pass through
 * reportError, which remaps some of them before handleException.
 */
package com.melbebex.www.jcprintersdk;

import android.os.SystemClock;
import android.text.TextUtils;

import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.printer.JCPrinter.PrinterException;
import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;
import com.melbebex.www.jcprintersdk.util.ByteUtil;
import com.melbebex.www.jcprintersdk.util.DataResolveUtil;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

public class PrintTaskB32V3 extends ProtocolV3PrinterTask {
    /**
     * Lazily created singleton; volatile so that the double-checked locking in getInstance
     * publishes a fully built object.
     */
    public static volatile PrintTaskB32V3 instance = null;

    public static PrintTaskB32V3 getInstance() {
        if (instance == null) {
            synchronized (PrintTaskB32V3.class) {
                if (instance == null) {
                    instance = new PrintTaskB32V3();
                }
            }
        }
        return instance;
    }

    @Override
    public float getPixelsPerMm() {
        // 11.81 pixels per millimetre, roughly 300 per inch; with getMaxPrintWidth's 864 pixels
        // this gives about 73 mm of printable width.
        return 11.81f;
    }

    @Override
    public int getMaxPrintWidth() {
        return 864;
    }

    /**
     * Yields 1 only for quality level 2 and 0 for any other level; computeMarginOffsets passes it
     * to mm2Pix for the first and third offsets.
     */
    public double getScaleFactor(int qualityLevel) {
        if (qualityLevel == 2) {
            return 1f;
        }
        return 0f;
    }

    @Override
    public int[] computeMarginOffsets(int qualityLevel, int labelWidthMm, double lpi, double spi) {
        // getTrimming is asked to trim both sides against the 864-pixel limit. Only a positive
        // result is used as the second and fourth offsets; otherwise they are 0. E.g. quality 2
        // with trimming 12 gives {mm2Pix(1), 12, mm2Pix(1), 12}.
        int mmlen = BitmapFileUtils.getTrimming(labelWidthMm, (int) lpi, (int) spi, BitmapFileUtils.CUTTING_POSITION_BOTH_SIDES, getMaxPrintWidth());
        if (mmlen > 0) {
            return new int[]{mm2Pix(getScaleFactor(qualityLevel)), mmlen, mm2Pix(getScaleFactor(qualityLevel)), mmlen};
        } else {
            return new int[]{mm2Pix(getScaleFactor(qualityLevel)), 0, mm2Pix(getScaleFactor(qualityLevel)), 0};
        }
    }

    @Override
    public void sendPageTask(PageTask task) {
        // The page header steps run under jobLock and are skipped entirely if the job is already
        // in state 0, 3 or 4.
        synchronized (jobLock) {
            PrintLog.debug("B32V3PrintTask", "sendPageInfo", "获得printLock锁");
            if (jobState.get() == 0 || jobState.get() == 3 || jobState.get() == 4) {
                PrintLog.debug("B32V3PrintTask", "sendPageInfo", "state： " + jobState.get());
                return;
            }
            sendPageStart();
            sendPageSize(task);

            // RFID data is written only when the page carries some and the connected device type
            // is 2050 or 2052.
            if (task.rfidData != null &&
                    task.rfidData.length > 0 &&
                    (JCPrinter.currentDeviceType == 2050 || JCPrinter.currentDeviceType == 2052)) {
                sendRfidWrite(task.rfidData);
            }
        }
        // Bitmap data is sent outside the lock, so other threads can take jobLock meanwhile. The
        // state is checked again afterwards, and if the job moved to state 0, 3 or 4 during the
        // transfer, no end-page command is sent.
        PageData pageData = (PageData) task.data;
        sendPrintData(pageData);
        synchronized (jobLock) {
            if (jobState.get() == 0 || jobState.get() == 3 || jobState.get() == 4) {
                PrintLog.debug("B32V3PrintTask", "sendPageInfo", "state： " + jobState.get());
                return;
            }
            sendEndPage();
        }
    }

    /**
     * Result -3 from the device raises PrinterException 5120 to the caller, and 0 is logged as
     * success. Any other result, or an IOException, is only logged as a failure and the method
     * returns normally.
     */
    public final void sendRfidWrite(byte[] bytes) {
        PrintLog.debug("B32V3PrintTask", "sendWriteRFID", ByteUtil.toHexLog(bytes));
        try {
            int result = DataSend.sendWriteRFID(bytes, outputStream, inputStream, callback);
            if (result == -3) {
                throw new JCPrinter.PrinterException(5120);
            } else if (result == 0) {
                PrintLog.debug("B32V3PrintTask", "sendWriteRFID", "success");
                return;
            }
        } catch (IOException e) { }
        PrintLog.debug("B32V3PrintTask", "sendWriteRFID", "fail");
    }

    /**
     * Performs one poll. It returns true when the job is in state 0, 3 or 4 on entry, after five
     * empty replies, after an error in the status frame or after an error frame, and false
     * otherwise. It throws 5644 on timeout. lessThanTotal decides whether a poll counts toward
     * that timeout while the job is in state 1.
     */
    @Override
    public synchronized boolean checkProgress(boolean lessThanTotal) {
        if (jobState.get() == 0 || jobState.get() == 3 || jobState.get() == 4) {
            return true;
        }
        PrintLog.debug("B32V3PrintTask", "waitProgress", "开始发送数据a3");
        byte[] A3Bytes = DataSend.printWaitPageNumber(outputStream, inputStream);

        // A null reply sets the global interrupt flag and reports 5632 at once.
        if (A3Bytes == null) {
            PrinterConstants.printInterrupted = true;
            PrinterException printerException = new JCPrinter.PrinterException(5632);
            handleException(printerException);
        } else {
            // A reply made only of zero bytes counts as empty. Five in a row interrupt the job
            // with 5632, and any non-empty reply resets the count.
            if (java.util.Arrays.equals(A3Bytes, new byte[A3Bytes.length])) {
                emptyCount++;
                PrintLog.debug("B32V3PrintTask", "waitProgress", "emptyCount:" + emptyCount);
                if (emptyCount >= 5) {
                    PrinterConstants.printInterrupted = true;
                    PrinterException printerException = new JCPrinter.PrinterException(5632);
                    handleException(printerException);
                    return true;
                }
            } else {
                emptyCount = 0;
            }
        }
        // The job may have been stopped while this poll waited for the reply, so the state is
        // checked again before parsing.
        if (jobState.get() == 0 || jobState.get() == 3 || jobState.get() == 4) {
            return false;
        }
        // Frame layout used below, relative to the found index: a 0x55 0x55 header, the 0xB3
        // command byte, a length byte at +3, payload from +4, and a 0xAA 0xAA trailer at +len+5
        // and +len+6. Out-of-range reads throw IndexOutOfBoundsException, which ends parsing of
        // this frame without an error.
        int positionOfByte = DataResolveUtil.getByteIndexOf(A3Bytes, PrinterConstants.A1);
        if (positionOfByte != -1) {
            try {
                if (A3Bytes[positionOfByte] == (byte) 0x55 && A3Bytes[positionOfByte + 1] == (byte) 0x55 && A3Bytes[positionOfByte + 2] == (byte) 0xB3) {
                    byte A3Len = A3Bytes[positionOfByte + 3];
                    // With length 10 the trailer must sit at index+15 and index+16. A truncated
                    // frame is logged, may count as a wait under the same rule as at the end of
                    // the method, and returns false.
                    if (A3Bytes[positionOfByte + A3Len + 5] != (byte) 0xAA || A3Bytes[positionOfByte + A3Len + 6] != (byte) 0xAA) {
                        PrintLog.debug("B32V3PrintTask", "waitProgress", "包不完整：" + ByteUtil.toHexLog(A3Bytes));
                        if (jobState.get() == 1) {
                            if (lessThanTotal) {
                                waitCount++;
                            }
                        }
                        return false;
                    }

                    // Bytes +8 and +9 form sparePacket as an unsigned big-endian value, e.g. 0x01
                    // 0x20 gives 288.
                    if (A3Bytes.length >= positionOfByte + 8) {
                        sparePacket = (ByteUtil.byte2int(A3Bytes[positionOfByte + 8]) << 8);
                        sparePacket += ByteUtil.byte2int(A3Bytes[positionOfByte + 9]);
                        PrintLog.debug("B32V3PrintTask", "waitProgress", "sparePacket is " + sparePacket);
                    }

                    if (A3Bytes.length >= positionOfByte + 6) {
                        // The page number is (+4 << 8) + unsigned +5, e.g. 0x00 0x03 gives 3. A
                        // change of page, or of the status byte at +6, resets waitCount.
                        int pageNum = (A3Bytes[positionOfByte + 4] << 8) + ByteUtil.byte2int(A3Bytes[positionOfByte + 5]);
                        int newState = ByteUtil.byte2int(A3Bytes[positionOfByte + 6]);
                        if (newState != lastStatus) {
                            lastStatus = newState;
                            waitCount = 0;
                        }
                        if (pageNum != lastPage) {
                            waitCount = 0;
                            PrintLog.info("B32V3PrintTask", "waitProgress", "page:" + pageNum + "   lastPage:" + lastPage + " byte：" + ByteUtil.toHexLog(A3Bytes));
                            // Each page printed since the last poll is reported separately: going
                            // from lastPage 1 to 3 gives times 2, so onPagePrinted and a progress
                            // report happen twice.
                            int times = pageNum - lastPage;
                            lastPage = pageNum;
                            PrintLog.info("B32V3PrintTask", "waitProgress", "   设置lastPage:" + lastPage);
                            if (printTask != null) {
                                for (int p = 0; p < times && printTask != null; p++) {
                                    printTask.onPagePrinted();
                                    totalQuantityOfPrints--;
                                    PrintLog.info("B32V3PrintTask", "waitProgress", "pagePrintTask:" + printTask.toString());

                                    SystemClock.sleep(10);
                                    HashMap extras = new HashMap();
                                    extras.put("time", 0);

                                    // For device types 2050 and 2052 the byte at +12 gives an RFID
                                    // length, and the UID bytes follow from +13. They are added to
                                    // extras, together with the page's carbonUsed, only when the
                                    // frame is long enough and the decoded string is non-empty.
                                    if (JCPrinter.currentDeviceType == 2050 || JCPrinter.currentDeviceType == 2052) {
                                        int rfidBytesLen = A3Bytes[positionOfByte + 12];
                                        if (rfidBytesLen > 0 && A3Bytes.length > positionOfByte + 13 + rfidBytesLen) {
                                            byte[] rfidBytes = Arrays.copyOfRange(A3Bytes, positionOfByte + 13, positionOfByte + 13 + rfidBytesLen);
                                            String rfidUid = ByteUtil.convertRFIDBytesToString(rfidBytes);
                                            PrintLog.info("B32V3PrintTask", "waitProgress", "   rfids:" + rfidUid);
                                            if (!TextUtils.isEmpty(rfidUid)) {
                                                extras.put("rfid", rfidUid);
                                                extras.put("carbonUsed", ((PageData) printTask.data).carbonUsed);
                                            }
                                        }
                                    }
                                    fillPageInfo(extras, A3Bytes, positionOfByte, A3Len);

                                    reportProgressWithExtras(printTask.getPageIndex(), printTask.getCopyIndex(), extras);
                                    // Once the current page task reports finished, it is dropped
                                    // from pageTasks and the next queued task becomes current.
                                    // With the queue empty, printTask is cleared and the queue is
                                    // rechecked under jobLock in case a task was added meanwhile.
                                    if (printTask.isFinished()) {
                                        pageTasks.remove(printTask);
                                        if (pageTasks.size() > 0) {
                                            printTask = pageTasks.get(0);
                                        } else {
                                            synchronized (jobLock) {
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
                    // Byte +11 is stored as pauseState. A positive byte at +10 becomes error code
                    // byte << 8 (0x11 gives 4352), goes through reportError and ends the poll with
                    // true.
                    if (A3Bytes.length >= positionOfByte + 11) {
                        pauseState = A3Bytes[positionOfByte + 11];
                    }
                    if (A3Bytes.length >= positionOfByte + 10 && A3Bytes[positionOfByte + 10] > 0) {
                        PrinterException printerException = new PrinterException((A3Bytes[positionOfByte + 10] << 8));
                        reportError(printerException);
                        return true;
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                // 数据不完整时忽略，继续检查后续信息
            }
        }
        // Separately, a 0x55 0x55 0xDB frame found via D1 carries an error byte at +4. It is
        // passed as byte << 8 straight to handleException, without reportError's remapping.
        int egIndex = DataResolveUtil.getByteIndexOf(A3Bytes, PrinterConstants.D1);
        if (egIndex != -1 &&
                A3Bytes.length > egIndex + 4 &&
                A3Bytes[egIndex] == (byte) 0x55 &&
                A3Bytes[egIndex + 1] == (byte) 0x55 &&
                A3Bytes[egIndex + 2] == (byte) 0xDB) {
            handleException(new PrinterException((A3Bytes[egIndex + 4] << 8)));
            return true;
        }
        // While the job is in state 1 and lessThanTotal holds, each poll reaching here adds one to
        // waitCount, and only page or status changes reset it. Once it exceeds the inherited dpi
        // value, the job is interrupted and PrinterException 5644 is thrown.
        if (jobState.get() == 1) {
            if (lessThanTotal) {
                waitCount++;
            }
        }
        if (waitCount > dpi) {
            PrintLog.debug("B32V3PrintTask", "waitProgressAlways", "超时抛出异常：");
            PrinterConstants.printInterrupted = true;
            throw new PrinterException(5644);
        }
        return false;
    }

    /**
     * Empty hook, so the extras reported per page hold only time and, for the RFID device types,
     * rfid and carbonUsed.
     */
    @Override
    public void fillPageInfo(HashMap extras, byte[] data, int index, int dataLen) {
    }

    /**
     * Remaps four device codes in one pass before handleException, so codes do not chain: 4352
     * becomes 3840 and stays there, while an incoming 3840 becomes 3072. All other codes pass
     * unchanged.
     */
    @Override
    public void reportError(PrinterException printerException) {
        switch (printerException.errorCode) {
            case 4352:
                printerException.errorCode = 3840;
                break;

            case 3584:
                printerException.errorCode = 3328;
                break;

            case 3840:
                printerException.errorCode = 3072;
                break;

            case 2560:
                printerException.errorCode = 5120;
                break;
        }
        handleException(printerException);
    }
}

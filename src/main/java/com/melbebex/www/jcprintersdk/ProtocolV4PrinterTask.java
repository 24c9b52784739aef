/*
 * Drives a configurable print protocol: it sends the job start, then for each page its size,
 * optional RFID data, bitmap and end marker, and it polls the printer for progress. The fields
 * filled by setConfig (width, scale, cutting side, slicer and RFID switches) shape how pages are
 * sized, trimmed and reported. sendPageTask and checkProgress share the jobState, jobLock,
 * pageTasks and printTask state inherited from RequestExecutor. jobState values 0, 3 and 4 make
 * both methods stop early, and sendStartJob sets 1 once the start instruction is accepted. Polling
 * also counts progress, removes finished tasks, raises remapped printer errors, and fails after
 * repeated empty or stalled replies.
 */
package com.melbebex.www.jcprintersdk;

import android.os.SystemClock;
import android.text.TextUtils;

import com.melbebex.www.jcprintersdk.bean.ConfigBean;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;
import com.melbebex.www.jcprintersdk.util.ByteUtil;
import com.melbebex.www.jcprintersdk.util.DataResolveUtil;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

public class ProtocolV4PrinterTask extends RequestExecutor {


    /**
     * Null until setConfig runs, and every switch check treats null as off.
     */
    public ConfigBean config;
    /**
     * Width and scale default to 384 pixels and 8 pixels per mm until setConfig replaces them.
     */
    public int printerWidth = 384;
    public float pixelScale = 8.0F;
    public int cuttingPosition = BitmapFileUtils.CUTTING_POSITION_BOTH_SIDES;


    /**
     * Spare margin in pixels, applied only in print mode 2 and split evenly above and below the
     * page.
     */
    public int sparePosition = 8;

    /**
     * Passed unchanged to the start instruction in sendStartJob.
     */
    public int printStartMode = 0;

    public final void writeRfid(byte[] rfidData) {
        PrintLog.debug("ProtocolV4PrinterTask", "sendWriteRFID", ByteUtil.toHexLog(rfidData));
        int send = 0;

        try {
            // When super RFID is off, nothing is sent and only the fail line is logged.
            if (isSuperRfidEnabled()) {
                send = DataSend.sendWriteRFID(rfidData, outputStream, inputStream, callback);
                // A -3 result is raised as PrinterException 5120, which the IOException catch
                // below does not intercept. Any other nonzero result, or an IOException, only logs
                // a failure.
                if (send == -3) {
                    throw new JCPrinter.PrinterException(5120);
                }
                if (send == 0) {
                    PrintLog.debug("ProtocolV4PrinterTask", "sendWriteRFID", "success");
                    return;
                }
            }
        } catch (IOException e) {
            //nothing to do
        }
        PrintLog.debug("ProtocolV4PrinterTask", "sendWriteRFID", "fail");
    }

    @Override
    public void sendPageTask(PageTask task) {
        // sendIdle stays false from here until the end marker is sent; it is left false when the
        // job stops midway.
        sendIdle = false;
        synchronized (jobLock) {
            PrintLog.debug("ProtocolV4PrinterTask", "sendPageInfo", "获得printLock锁");
            // States 0, 3 and 4 drop the page before anything is written.
            if (jobState.get() == 0 || jobState.get() == 3 || jobState.get() == 4) {
                PrintLog.debug("ProtocolV4PrinterTask", "sendPageInfo", "state： " + jobState.get());
                return;
            }
            sendPageSize(task);

            byte[] rfids = task.rfidData;
            if (rfids != null && rfids.length > 0) {
                writeRfid(rfids);
            }

        }
        // The bitmap is sent while jobLock is released, so checkProgress's task swap under jobLock
        // is not held up for the length of the transfer. For that reason the state is checked
        // again before the end marker.
        sendPrintData((PageData) task.data);
        synchronized (jobLock) {
            if (jobState.get() == 0 || jobState.get() == 3 || jobState.get() == 4) {
                PrintLog.debug("ProtocolV4PrinterTask", "sendPageInfo", "state： " + jobState.get());
                return;
            }
            sendEndPage();
            sendIdle = true;
        }
    }

    @Override
    public synchronized boolean checkProgress(boolean useDelay) {
        if (jobState.get() == 0 ||
                jobState.get() == 3 ||
                jobState.get() == 4) {
            return true;
        }

        PrintLog.debug("ProtocolV4PrinterTask", "waitProgress", "开始发送数据a3");
        byte[] temp = DataSend.printWaitPageNumber(outputStream, inputStream);

        if (temp == null) {
            PrinterConstants.communicationFailed = true;
            handleException(new JCPrinter.PrinterException(5632));
        } else if (Arrays.equals(temp, new byte[temp.length])) {
            emptyCount++;
            PrintLog.debug("ProtocolV4PrinterTask", "waitProgress", "emptyCount:" + emptyCount);
            if (emptyCount >= 5) {
                PrinterConstants.communicationFailed = true;
                handleException(new JCPrinter.PrinterException(5632));
                return true;
            }
        } else {
            emptyCount = 0;
        }

        if (jobState.get() == 0 ||
                jobState.get() == 3 ||
                jobState.get() == 4) {
            return false;
        }

        int index = DataResolveUtil.getByteIndexOf(temp, PrinterConstants.STATUS_HEADER);
        if (index != -1) {
            try {
                // A status packet starts with 0x55 0x55 0xB3, and the byte after that gives the
                // payload length n. The packet is complete only if 0xAA 0xAA sits at index+n+5 and
                // index+n+6; for example, with n = 8 those are index+13 and index+14.
                if (temp[index] == 0x55 && temp[index + 1] == 0x55 && temp[index + 2] == (byte) 0xB3) {
                    byte readSize = temp[index + 3];
                    if (temp[index + readSize + 5] == (byte) 0xAA && temp[index + readSize + 6] == (byte) 0xAA) {

                        if (temp.length >= index + 8) {
                            // The spare packet count is a big-endian value from bytes index+8 and
                            // index+9.
                            sparePacket = (ByteUtil.byte2int(temp[index + 8]) << 8);
                            sparePacket += ByteUtil.byte2int(temp[index + 9]);
                            PrintLog.debug("ProtocolV4PrinterTask", "waitProgress", "sparePacket is " + sparePacket);
                        }

                        if (temp.length >= index + 6) {
                            int pageNum;
                            // The page counter is built from index+4 (high byte) and index+5 (low
                            // byte); any change in it or in the status byte at index+6 resets
                            // waitCount.
                            pageNum = (temp[index + 4] << 8);
                            pageNum += ByteUtil.byte2int(temp[index + 5]);
                            int byte1 = ByteUtil.byte2int(temp[index + 6]);
                            //设置lastStatus防重复
                            if (byte1 != lastStatus) {
                                lastStatus = byte1;
                                waitCount = 0;
                            }
                            if (pageNum != lastPage) {
                                waitCount = 0;
                                PrintLog.info("ProtocolV4PrinterTask", "waitProgress", "page:" + pageNum + "   lastPage:" + lastPage + " byte：" + ByteUtil.toHexLog(temp));
                                // One progress step is reported per newly printed page. For
                                // example, with lastPage 3 and pageNum 5 the offset is 2, so the
                                // remaining count drops twice and two notifications go out.
                                int offset = pageNum - lastPage;
                                lastPage = pageNum;
                                PrintLog.info("ProtocolV4PrinterTask", "waitProgress", "   设置lastPage:" + lastPage);
                                if (printTask != null) {
                                    HashMap<String, Object> extras;
                                    for (int i = 0; i < offset && printTask != null; i++) {
                                        printTask.decrementRemain();
                                        totalQuantityOfPrints--;
                                        PrintLog.info("ProtocolV4PrinterTask", "waitProgress", "pagePrintTask:" + printTask.toString());
                                        SystemClock.sleep(10);
                                        extras = new HashMap<>();
                                        extras.put("time", 0);

                                        if (isSuperRfidEnabled() && readSize > 8) {
                                            // RFID text is taken from the status packet: the byte
                                            // count is at index+12 and the bytes follow from
                                            // index+13. It is only read when the payload is longer
                                            // than 8 bytes and the reply holds every counted byte.
                                            int rfidIndex = index + 11;
                                            int count = (int) temp[rfidIndex + 1];
                                            if (count > 0 && temp.length > rfidIndex + 2 + count) {
                                                String rfid = ByteUtil.convertRFIDBytesToString(Arrays.copyOfRange(temp, rfidIndex + 2, rfidIndex + 2 + count));
                                                PrintLog.info("ProtocolV4PrinterTask", "waitProgress", "   rfids:" + rfid);
                                                if (!TextUtils.isEmpty(rfid))
                                                {
                                                    extras.put("rfid", rfid);
                                                    extras.put("carbonUsed", ((PageData) printTask.data).carbonUsed);
                                                }
                                            }

                                        }


                                        fillPageInfo(extras, temp, index, readSize);

                                        notifyProgress(printTask.getPageIndex(), printTask.getDoneCount(), extras);


                                        // A finished task is removed, and the next queued one, if
                                        // any, becomes current. The empty case re-reads the queue
                                        // under jobLock, because sendPageTask may be adding work
                                        // at the same moment.
                                        if (printTask.isFinished()) {
                                            pageTasks.remove(printTask);
                                            if (pageTasks.size() > 0) {
                                                printTask = pageTasks.get(0);
                                            } else {
                                                synchronized (jobLock) {
                                                    printTask = null;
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


                        if (temp.length >= index + 11) {
                            pauseState = temp[index + 11];
                        }
                        // A positive byte at index+10 is a printer error, shifted into the high
                        // byte (for example 0x0a becomes 0x0a00) and remapped by reportError.
                        if (temp.length >= index + 10 && temp[index + 10] > 0) {
                            int lastErrorStatus = (ByteUtil.byte2int(temp[index + 10]) << 8);
                            reportError(new JCPrinter.PrinterException(lastErrorStatus));
                            return true;
                        }
                    } else {
                        PrintLog.debug("ProtocolV4PrinterTask", "waitProgress", "包不完整：" + ByteUtil.toHexLog(temp));
                        if (jobState.get() == 1 && useDelay) {
                            waitCount++;
                        }
                        // An incomplete packet counts as a wait only while printing (state 1) with
                        // useDelay set.
                        return false;
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                //数据不完整时继续检查错误回包
            }
        }
        index = DataResolveUtil.getByteIndexOf(temp, PrinterConstants.ERROR_HEADER);
        // An error packet starts with 0x55 0x55 0xDB, and its code byte at index+4 is shifted into
        // the high byte.
        if (index != -1 && temp.length > index + 4 && temp[index] == 0x55 && temp[index + 1] == 0x55 && temp[index + 2] == (byte) 0xDB) {
            handleException(new JCPrinter.PrinterException(temp[index + 4] << 8));
            return true;
        }
        //打印中未收到新的进度时累计等待次数
        if (jobState.get() == 1 && useDelay) {
            waitCount++;
        }

        // Each poll without new progress while printing increases waitCount, and exceeding dpi
        // polls ends the job with error 5644.
        if (waitCount > dpi) {
            PrintLog.debug("ProtocolV4PrinterTask", "waitProgressAlways", "超时抛出异常：");
            PrinterConstants.communicationFailed = true;
            throw new JCPrinter.PrinterException(5644);
        }


        return false;
    }

    @Override
    public float getPixelsPerMm() {
        return pixelScale;
    }


    @Override
    public void reportError(JCPrinter.PrinterException printerException) {

        //处理printerError
        if (printerException.errorCode == 0x1100) {
            printerException.errorCode = 0x0f00;
        } else if (printerException.errorCode == 0x0e00) {
            printerException.errorCode = 0x0d00;
        } else if (printerException.errorCode == 0x0f00) {
            printerException.errorCode = 0x0c00;
        } else if (printerException.errorCode == 0x0a00) {
            printerException.errorCode = 0x1400;
        } else if (printerException.errorCode == 0x1400) {
            printerException.errorCode = 0x3200;
        } else if (printerException.errorCode == 0x1500) {
            printerException.errorCode = 0x3300;
        } else if (printerException.errorCode == 0x1600) {
            printerException.errorCode = 0x3400;
        } else if (printerException.errorCode == 0x1700) {
            printerException.errorCode = 0x3500;
        }
        handleException(printerException);
    }

    @Override
    public int getMaxPrintWidth() {
        return printerWidth;
    }

    /**
     * 重写该方法计算页边距以及走纸距离
     */
    @Override
    public int[] computeMarginOffsets(int printMode, int imageOrientation, double bitmapWidth, double bitmapHeight) {
        // The returned array holds half the spare margin at indexes 0 and 2, with trimming at
        // index 1, index 3 or both, depending on the cutting side. For example, print mode 2 with
        // the default margin of 8 and both-sides cutting with trimming t gives {4, t, 4, t}.
        int trimming = BitmapFileUtils.getTrimming(imageOrientation, (int) bitmapWidth, (int) bitmapHeight, cuttingPosition, getMaxPrintWidth());

        int copySpace = getSpareMargin(printMode);
        // At 90 or 270 degrees the image width runs along the feed, so width is checked against
        // the margin (error 6148); otherwise height is checked (error 6145).
        if (imageOrientation == 90 || imageOrientation == 270) {
            if (bitmapWidth < copySpace) {
                throw new JCPrinter.PrinterException(6148);
            }
        } else {
            if (bitmapHeight < copySpace) {
                throw new JCPrinter.PrinterException(6145);
            }
        }
        if (trimming > 0) {
            if (cuttingPosition == BitmapFileUtils.CUTTING_POSITION_RIGHT) {
                return new int[]{copySpace / 2, trimming, copySpace / 2, 0};
            } else if (cuttingPosition == BitmapFileUtils.CUTTING_POSITION_LEFT) {
                return new int[]{copySpace / 2, 0, copySpace / 2, trimming};
            } else {
                return new int[]{copySpace / 2, trimming, copySpace / 2, trimming};
            }
        } else {
            return new int[]{copySpace / 2, 0, copySpace / 2, 0};
        }
    }

    public int getSpareMargin(int printMode) {
        if (printMode == 2) {
            return sparePosition;
        }
        return 0;
    }

    public void setSpareMargin(int sparePosition) {
        this.sparePosition = sparePosition;
    }

    public void setConfig(ConfigBean configBean) {
        printerWidth = configBean.printerWidth;
        cuttingPosition = configBean.printerPosition;
        // Configuration positions 1, 2 and 3 map to left, both sides and right; any other value is
        // stored as given.
        if (cuttingPosition == 1) {
            cuttingPosition = BitmapFileUtils.CUTTING_POSITION_LEFT;
        } else if (cuttingPosition == 2) {
            cuttingPosition = BitmapFileUtils.CUTTING_POSITION_BOTH_SIDES;
        } else if (cuttingPosition == 3) {
            cuttingPosition = BitmapFileUtils.CUTTING_POSITION_RIGHT;
        }

        this.config = configBean;

        // Below 300 dpi the scale is 8 pixels per mm; otherwise it is 11.81 pixels per mm, which
        // is 300 divided by 25.4.
        if (configBean.printerDpi < 300) {
            pixelScale = 8.0F;
        } else {
            pixelScale = 11.81F;
        }
    }

    public void setPrintStartMode(int startMode) {
        printStartMode = startMode;
    }

    @Override
    public void sendStartJob() {
        // The start instruction is only sent when the job is not already printing (state 1), so a
        // repeated call does not send it twice. A nonzero result raises 2306.
        if (jobState.get() != 1) {
            int print_start_instruction_send = DataSend.printStartInstructionSendV5(outputStream, inputStream, totalQuantityOfPrints, protocolType, printStartMode);
            if (print_start_instruction_send != 0) {
                throw new JCPrinter.PrinterException(2306);
            }
        }

        PrintLog.info("ProtocolV4PrinterTask", "sendPrintStart", "设置为PRINT_STATE_START");
        jobState.set(1);
    }

    @Override
    public void sendPageSize(PageTask task) {
        PageData pageData = (PageData) task.data;

        // A page whose height reaches maxPacket is sent with print mode 1 instead of the task's
        // copy count.
        int printMode = pageData.height >= maxPacket ? 1 : task.quantity;

        // sendDataLock keeps this instruction from interleaving with other DataSend traffic. The
        // slicing flag is on only when the first character of config.slicer is '1' and the page
        // asks for slicing.
        synchronized (DataSend.sendDataLock) {
            int send = DataSend.sendPageSize(pageData.height, pageData.width, printMode, 0, config != null && !TextUtils.isEmpty(config.slicer) && config.slicer.charAt(0) == '1' && pageData.slicerFlag, outputStream, inputStream, callback);
            if (send != 0) {
                throw new JCPrinter.PrinterException(5642);
            }
        }
    }

    public boolean isSlicerEnabled() {
        // Reads the second character of printerModel, so a one-character model string throws
        // StringIndexOutOfBoundsException.
        return config != null && !TextUtils.isEmpty(config.printerModel) && config.printerModel.charAt(1) == '1';
    }

    public boolean isSuperRfidEnabled() {
        return config != null && !TextUtils.isEmpty(config.superRfid) && config.superRfid.charAt(0) == '1';
    }
}

/*
 * Streams encoded page bitmaps to a printer under flow control, either as raw line blocks or, when
 * config.maxCompress is positive, as chunks compressed with Minilzo.compress. onPageGenerated
 * compares each new page with the previous one and may attach diff blocks. sendPageSize then sets
 * fullPageMode, which sendPrintData reads to send either every block or only the diff blocks.
 * Before each send, waitForBuffer polls the printer through checkProgress and readResponse until
 * the free space it reports (sparePacket) covers the lines needed, and waitIfPaused holds while
 * the printer reports a pause. readResponse parses status frames, advances the page counters,
 * drops finished page tasks and reports progress or errors.
 */
package com.melbebex.www.jcprintersdk;

import android.os.SystemClock;
import android.text.TextUtils;

import com.melbebex.www.jcprintersdk.bean.PressBean;
import com.melbebex.www.jcprintersdk.bean.SendPageSizeBean;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.ByteUtil;
import com.melbebex.www.jcprintersdk.util.DataResolveUtil;
import com.niimbot.printsdk.minilzo.Minilzo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ProtocolV6PrinterTask2 extends ProtocolV4PrinterTask {
    /**
     * The page generated just before the current one, which onPageGenerated diffs against;
     * startJob clears it so a new job never diffs against the last page of an earlier job.
     */
    public PageData previousPageData;
    /**
     * Set by sendPageSize for each page: true sends pageData.blocks, false sends only
     * pageData.diffBlocks.
     */
    public boolean fullPageMode = true;
    /**
     * Stays true until the current page's first block is written; while it is true, waitForBuffer
     * may accept the cached sparePacket without polling the printer again.
     */
    public boolean nothingSent = true;

    /**
     * Sends one page in compressed, full or differential form, after a first status read and a
     * wait for room for one line; it returns quietly whenever a wait finds the job cancelled.
     */
    @Override
    public void sendPrintData(PageData pageData) {
        PageData.PageBlock[] overlappingBlocks;
        int remainingHeight;
        // Refreshes sparePacket and the page counters before anything is written, so the first
        // waitForBuffer, with nothingSent set, works on a current value.
        checkProgress(true);
        nothingSent = true;
        waitForBuffer(1);
        waitIfPaused();
        if (isCancelled()) {
            return;
        }

        if (fullPageMode) {
            // A positive maxCompress is the byte limit of each compressed chunk, and compressed
            // sending then replaces the whole block loop below.
            if (config.maxCompress > 0) {
                sendCompressedPages(pageData.blocks, config.maxCompress, false);
                return;
            }

            overlappingBlocks = pageData.blocks;
            remainingHeight = pageData.pageHeight;
            // Counts from 1 so the progress sent with the k-th full block is k times packetSize.
            int blockIndex = 1;
            PrintLog.debug("ProtocolV6PrinterTask", "sendPrintData", "pageHeight is " + remainingHeight);

            for (PageData.PageBlock block : overlappingBlocks) {
                sendIdle = false;
                // Waits until the printer reports room for as many lines as this block holds.
                waitForBuffer(block.lines.length);
                waitIfPaused();
                if (isCancelled()) {
                    break;
                }

                synchronized (DataSend.sendDataLock) {
                    try {
                        PrintLog.debug("ProtocolV6PrinterTask", "sendPrintData", "生成包数据前： ");

                        // Worked example with pageHeight 250 and packetSize 100, each reply being
                        // 1: block 1 sends 100 (remaining 250 becomes 150), block 2 sends 200
                        // (remaining becomes 50), block 3 sends 250 because 50 is below
                        // packetSize.
                        int progress = remainingHeight < packetSize ?
                                pageData.pageHeight :
                                blockIndex * packetSize;
                        // Only a result of 1 lowers remainingHeight, so a block the printer did
                        // not accept leaves the last-block test unchanged.
                        int status = sendPacket(block, progress);

                        // Lowers the cached free space by hand so the next waitForBuffer sees less
                        // room before the printer sends a new figure; the next parsed reply
                        // overwrites it.
                        sparePacket -= packetSize;
                        PrintLog.debug("ProtocolV6PrinterTask", "sendPrintData",
                                "sparePacket is " + sparePacket
                                        + " packetsize:" + packetSize
                                        + "   maxPacket:" + maxPacket);

                        if (status == 1) {
                            remainingHeight -= packetSize;
                        }
                    } catch (IOException e) {
                        // A write failure on one block is only logged, and the loop goes on with
                        // the next block.
                        e.printStackTrace();
                    }
                }
                // From here on waitForBuffer must poll the printer rather than trust the
                // sparePacket value it cached before the page.
                nothingSent = false;
                blockIndex++;
            }
            return;
        }

        // Differential mode
        try {
            if (config.maxCompress > 0) {
                sendCompressedPages(pageData.diffBlocks, config.maxCompress, true);
                return;
            }

            // In differential mode the progress value is the running total of diff lines; for
            // blocks of 40 and 25 lines the values sent are 40, then 65.
            overlappingBlocks = pageData.diffBlocks;
            int totalLines = 0;
            int length = overlappingBlocks.length;
            for (int i = 0; i < length; i++) {
                remainingHeight = totalLines + overlappingBlocks[i].lineCount;
                PrintLog.debug("ProtocolV6PrinterTask", "sendPrintData", "diffSize is " + remainingHeight);

                sendIdle = false;
                // waitForBuffer returns true only when the job is cancelled, and that ends the
                // page.
                if (waitForBuffer(overlappingBlocks[i].lineCount) || isCancelled()) {
                    return;
                }
                waitIfPaused();
                if (isCancelled()) {
                    return;
                }
                synchronized (DataSend.sendDataLock) {
                    sendPacket(overlappingBlocks[i], remainingHeight);
                }
                nothingSent = false;
                // Carries the running total into the next block's progress value.
                totalLines = remainingHeight;
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Packs every line of the given blocks into chunks, cutting a chunk before any line that would
     * push it past limit bytes, then compresses and sends each chunk in order with its index as
     * the packet number. With useCount, each line counts as the number
     * BitmapDataEncoder.parseStatusCount reads from its data; otherwise it counts as one line. The
     * count sets how much printer space to wait for. A line longer than limit ends up alone in its
     * own chunk.
     */
    public final void sendCompressedPages(PageData.PageBlock[] blocks, int limit, boolean useCount) {
        // Number of lines collected in the current chunk
        int totalLines = 0;
        // Byte size of the current chunk
        int currentSize = 0;
        List<PressBean> listPress = new ArrayList<>();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            for (int i = 0; i < blocks.length; i++) {
                PageData.PageBlock block = blocks[i];
                for (int j = 0; j < block.lines.length; j++) {
                    PageData.LineData line = block.lines[j];
                    // Diff lines can stand for several printed lines, so in diff mode the count
                    // comes from the line data itself.
                    int linesCount = useCount ? BitmapDataEncoder.parseStatusCount(line.data) : 1;

                    // With a limit of 1000, 900 bytes already held and a 150-byte line, 1050
                    // exceeds the limit: the 900-byte chunk is closed and the new chunk starts
                    // with the 150-byte line.
                    boolean split = (currentSize + line.data.length) > limit;

                    if (split) {
                        PressBean pb = new PressBean();
                        pb.data = out.toByteArray();
                        pb.number = totalLines;
                        listPress.add(pb);
                        out = new ByteArrayOutputStream();
                        out.write(line.data);
                        totalLines = linesCount;
                        currentSize = line.data.length;
                    } else {
                        out.write(line.data);
                        totalLines += linesCount;
                        currentSize += line.data.length;
                    }
                }

                // The last open chunk is flushed after the final block and kept only if it has
                // bytes; with no blocks at all, nothing is queued or sent.
                if (i == blocks.length - 1) {
                    PressBean pb = new PressBean();
                    pb.data = out.toByteArray();
                    pb.number = totalLines;
                    if (pb.data.length > 0) {
                        listPress.add(pb);
                    }
                }
            }
            out.close();
        } catch (IOException ignored) {
        }

        // Second loop sending
        for (int count = 0; count < listPress.size(); count++) {
            // Compress
            byte[] compressData = Minilzo.compress(listPress.get(count).data, listPress.get(count).data.length);
            sendIdle = false;
            // Waits for room equal to the chunk's line count, not its compressed byte size.
            if (waitForBuffer((int) listPress.get(count).number) || isCancelled()) {
                return;
            }
            waitIfPaused();
            if (isCancelled()) {
                return;
            }

            // The chunk index is the packet number; readResponse compares reply bytes 4 and 5 with
            // this same index.
            byte[] commandData = DataSend.getCompressCommand(compressData, count);
            long pageHeight = listPress.get(count).number;
            long linesCount = listPress.get(count).number;

            // A new ByteBuffer is zero-filled, so send is the command followed by nine zero bytes.
            ByteBuffer byteBuffer = ByteBuffer.allocate(commandData.length + 9);
            byteBuffer.put(commandData);
            byte[] send = byteBuffer.array();

            synchronized (DataSend.sendDataLock) {
                int time = 0;
                // Up to 10 write attempts per chunk, each polling up to 50 replies. Reply 0 waits
                // 10 ms, 1 accepts, 2 resends, and -1 abandons the whole send. After 10 attempts
                // without acceptance the send fails with 5632.
                while (time < 10) {
                    try {
                        // With no interval set, the buffer is written at once; otherwise it goes
                        // out in slices of writeChunkSize (200 if unset), with a sleep after each.
                        // For example, 450 bytes become three slices: 0 to 200, 200 to 400 and 400
                        // to 450.
                        if (writeIntervalMs == 0) {
                            outputStream.write(send);
                            PrintLog.info("ProtocolV6PrinterTask", "sendPress", ByteUtil.toHexLog(send));
                        } else {
                            if (writeChunkSize == 0)
                                writeChunkSize = 200;
                            int sendCount = (int) Math.ceil(send.length / (float) writeChunkSize);
                            for (int j = 0; j < sendCount; j++) {
                                int start = j * writeChunkSize;
                                int end = (j + 1) * writeChunkSize;
                                if (end > send.length)
                                    end = send.length;
                                byte[] subSend = Arrays.copyOfRange(send, start, end);
                                PrintLog.debug("DataSend", "writeData", "start:" + start + "  end:" + end + "    sendData. length:" + commandData.length
                                        + "     " + "SDK测试-send data " + ByteUtil.toHexLog(subSend));
                                outputStream.write(subSend);
                                SystemClock.sleep(writeIntervalMs);
                            }
                        }
                    } catch (IOException ignored) {
                    }
                    int progressRetry = 0;
                    boolean received = false;
                    while (progressRetry < 50) {
                        // Passing index true first tries to read whatever reply has already
                        // arrived, before falling back to an explicit query for this packet
                        // number.
                        int wait = readResponse(true, count, true, true);
                        if (wait == 0) {
                            SystemClock.sleep(10);
                        }
                        if (wait == 1) {
                            received = true;
                            break; // Success
                        }
                        if (wait == 2) {
                            break; // Resend
                        }
                        if (wait == -1) {
                            return; // Error/Cancel
                        }
                        progressRetry++;
                    }
                    if (received) {
                        break;
                    }
                    time++;
                }
                if (time >= 10) {
                    PrinterConstants.responseFailed = true;
                    handleException(new JCPrinter.PrinterException(5632));
                    return;
                }
            }
            nothingSent = false;
        }
    }

    /**
     * Joins a block's line data, writes it whole or in timed slices in the same way as the
     * compressed path, and returns resendLine's result for the given progress value. Write
     * IOExceptions pass up to the caller.
     */
    public final int sendPacket(PageData.PageBlock block, int progress) throws IOException {
        ByteArrayOutputStream pageData = new ByteArrayOutputStream();
        for (PageData.LineData line : block.lines) {
            pageData.write(line.data);
        }
        PrintLog.debug("ProtocolV6PrinterTask", "sendPrintData", "生成包数据后： ");
        byte[] send = pageData.toByteArray();
        int length = send.length;
        String log = "SDK测试-send data " + ByteUtil.toHexLog(send);
        PrintLog.debug("DataSend", "writeData", "    allData length:" + length + "     " + log);
        pageData.close();
        // A write interval of 0 means a single write; any other value turns on slicing with a
        // sleep between slices.
        if (writeIntervalMs == 0) {
            outputStream.write(send);
        } else {
            if (writeChunkSize == 0)
                writeChunkSize = 200;
            int sendCount = (int) Math.ceil(send.length / (float) writeChunkSize);
            for (int i = 0; i < sendCount; i++) {
                int start = i * writeChunkSize;
                int end = (i + 1) * writeChunkSize;
                if (end > send.length)
                    end = send.length;
                byte[] subSend = Arrays.copyOfRange(send, start, end);
                PrintLog.debug("DataSend", "writeData", "start:" + start + "  end:" + end + "    sendData. length:" + subSend.length
                        + "     " + "SDK测试-send data " + ByteUtil.toHexLog(subSend));
                outputStream.write(subSend);
                SystemClock.sleep(writeIntervalMs);
            }
        }
        return resendLine(progress, send);
    }

    // Reads the time byte that follows the length-prefixed field of the progress packet
    @Override
    public void fillPageInfo(HashMap map, byte[] ps, int offset, int length) {
        // Uncompressed replies keep a length byte at offset+12, with the time byte right after
        // that field. For offset 0 and a length byte of 2, the time is read from index 15, and
        // only if length exceeds 11. It replaces the default time of 0 that the caller put in the
        // map.
        if (config.maxCompress == 0) {
            if (length > 8) {
                int fieldIndex = offset + 12;
                try {
                    byte fieldLength = ps[fieldIndex];
                    if (length > fieldLength + 9) {
                        int timeIndex = fieldIndex + fieldLength + 1;
                        if (ps.length > timeIndex) {
                            map.put("time", ps[timeIndex]);
                            PrintLog.debug("ProtocolV6PrinterTask", "resolveTime", "时间：" + (int) ps[timeIndex]);
                            return;
                        }
                    }
                } catch (Exception e) {
                    PrintLog.debug("ProtocolV6PrinterTask", "resolveTime", "未解析到时间");
                }
            }
        } else if (length > 11) {
            // Compressed replies shift the field by three bytes: the length byte is at offset+15
            // and the payload length must exceed the field length plus 12.
            int fieldIndex = offset + 15;
            try {
                byte fieldLength = ps[fieldIndex];
                if (length > fieldLength + 12) {
                    int timeIndex = fieldIndex + fieldLength + 1;
                    if (ps.length > timeIndex) {
                        map.put("time", ps[timeIndex]);
                        PrintLog.debug("ProtocolV6PrinterTask", "resolveTime", "时间：" + (int) ps[timeIndex]);
                        return;
                    }
                }
            } catch (Exception e) {
                PrintLog.debug("ProtocolV6PrinterTask", "resolveTime", "未解析到时间");
            }
        }
    }

    /**
     * Always returns true, so callers depend on its side effects on the shared counters and not on
     * its result.
     */
    @Override
    public synchronized boolean checkProgress(boolean sendAfter) {
        if (config.maxCompress == 0) {
            super.checkProgress(sendAfter);
        } else {
            // Passing index false skips the raw read, so the status always comes from
            // DataSend.printCompressWaitPageNumber for packet 0.
            readResponse(true, 0, false, false);
        }
        return true;
    }

    /**
     * Reads one printer reply and updates the free space, page counter, pause state and finished
     * tasks from it. It returns the status byte for the given packet number, or 0 when the frame
     * is incomplete or does not match that number. It returns -1 on cancellation, an error frame
     * or five all-zero replies in a row. It throws PrinterException 5644 once waitCount, the count
     * of replies without progress, exceeds dpi.
     */
    public synchronized int readResponse(boolean checkHeatingAndError, int progress, boolean containsNextLine, boolean index) {
        // When no chunk reply is expected, a cancelled job returns before the printer is read.
        if (!containsNextLine && isCancelled())
            return -1;
        PrintLog.debug("ProtocolV6PrinterTask", "waitProgress", "开始发送数据a3");
        byte[] ps;

        // Waits for data the printer has already sent and reads every available byte; if nothing
        // arrives or the read throws, it falls back to an explicit query.
        if (index) {
            try {
                if (DataSend.waitResponse(inputStream)) {
                    ps = new byte[inputStream.available()];
                    try {
                        inputStream.read(ps);
                        PrintLog.debug("DataSend", "readData", "SDK测试-receive data " + ByteUtil.toHexLog(ps));
                    } catch (Exception ignored) {
                    }
                } else {
                    ps = null;
                }
            } catch (Exception e) {
                ps = null;
            }
        } else {
            ps = null;
        }

        if (ps == null) {
            ps = DataSend.printCompressWaitPageNumber(outputStream, inputStream, progress);
        }

        int status = 0;
        if (ps == null) {
            PrinterConstants.responseFailed = true;
            handleException(new JCPrinter.PrinterException(5632));
        } else if (Arrays.equals(ps, new byte[ps.length])) {
            emptyCount++;
            PrintLog.debug("ProtocolV6PrinterTask", "waitProgress", "emptyCount:" + emptyCount);
            if (emptyCount >= 5) {
                PrinterConstants.responseFailed = true;
                handleException(new JCPrinter.PrinterException(5632));
                return -1;
            }
        } else {
            emptyCount = 0;
        }

        // When a chunk reply is expected, parsing goes on even after cancellation, so the reply to
        // a chunk still in flight is consumed.
        if (containsNextLine || !isCancelled()) {
            int index1 = DataResolveUtil.getByteIndexOf(ps, PrinterConstants.B1);
            if (index1 != -1) {
                try {
                    // Expected header 0x55 0x55 0x88 with the payload length next. The bytes at
                    // length+5 and length+6 of the frame must both be 0xAA; otherwise the frame is
                    // incomplete and 0 is returned.
                    if (ps[index1] == 85 && ps[index1 + 1] == 85 && ps[index1 + 2] == -120) {
                        // The payload length is a signed byte; it places the two 0xAA trailer
                        // bytes at length+5 and length+6.
                        int length = ps[index1 + 3];
                        if (ps[index1 + length + 5] != -86 || ps[index1 + length + 6] != -86) {
                            PrintLog.debug("ProtocolV6PrinterTask", "waitProgress", "包不完整：" + ByteUtil.toHexLog(ps));
                            status = 0;
                            if (jobState.get() == 1 && checkHeatingAndError) {
                                waitCount++;
                            }
                            return status;
                        }

                        if (ps.length >= index1 + 8) {
                            // Free space is bytes 11 and 12 read as an unsigned big-endian number;
                            // 0x01 then 0x2C gives 300.
                            sparePacket = ByteUtil.byte2int(ps[index1 + 11]) << 8;
                            sparePacket += ByteUtil.byte2int(ps[index1 + 12]);
                            PrintLog.debug("ProtocolV6PrinterTask", "waitProgress", "sparePacket is " + sparePacket);
                        }

                        if (ps.length >= index1 + 6) {
                            // The printer's page counter, big-endian from bytes 7 and 8; 0x00 then
                            // 0x05 gives page 5.
                            int head = (ps[index1 + 7] << 8) + ByteUtil.byte2int(ps[index1 + 8]);
                            int status1 = ByteUtil.byte2int(ps[index1 + 9]);

                            // A change of status byte or page counter resets waitCount, so the
                            // timeout counts only replies that show no progress.
                            if (status1 != lastStatus) {
                                lastStatus = status1;
                                waitCount = 0;
                            }

                            if (head != lastPage) {
                                waitCount = 0;
                                PrintLog.info("ProtocolV6PrinterTask", "waitProgress",
                                        "page:" + head + "   lastPage:" + lastPage + " byte：" + ByteUtil.toHexLog(ps));
                                // Pages finished since the last reply: with lastPage 3 and head 5,
                                // the current task's remaining count and totalQuantityOfPrints
                                // each drop twice, and progress is reported twice.
                                int count = head - lastPage;
                                lastPage = head;
                                PrintLog.info("ProtocolV6PrinterTask", "waitProgress", "   设置lastPage:" + lastPage);

                                for (int i = 0; printTask != null && i < count; i++) {
                                    // Handle print task complete
                                    printTask.decrementRemain();
                                    totalQuantityOfPrints--;
                                    PrintLog.info("ProtocolV6PrinterTask", "waitProgress", "pagePrintTask:" + printTask.toString());
                                    SystemClock.sleep(10);

                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("time", 0);
                                    // With RFID on and a long enough payload, the tag length is at
                                    // byte 15 and the tag bytes start at byte 17.
                                    if (isSuperRfidEnabled() && length > 11) {
                                        // RFID Logic
                                        int rfidLen = ps[index1 + 15];
                                        if (rfidLen > 0 && ps.length > index1 + 17 + rfidLen) {
                                            byte[] rfid = Arrays.copyOfRange(ps, index1 + 16 + 1, index1 + 16 + 1 + rfidLen);
                                            String rfid1 = ByteUtil.convertRFIDBytesToString(rfid);
                                            PrintLog.info("ProtocolV6PrinterTask", "waitProgress", "   rfids:" + rfid1);
                                            if (!TextUtils.isEmpty(rfid1)) {
                                                map.put("rfid", rfid1);
                                                map.put("carbonUsed", ((PageData) printTask.data).carbonUsed);
                                            }
                                        }
                                    }

                                    fillPageInfo(map, ps, index1, length);
                                    notifyProgress(printTask.getPageIndex(), printTask.getDoneCount(), map);

                                    if (isSlicerEnabled()) {
                                        double lengthUsed = (((PageData) printTask.data).rotation == 90 || ((PageData) printTask.data).rotation == 270)
                                                ? ((PageData) printTask.data).lengthMm : ((PageData) printTask.data).carbonUsed;
                                    }

                                    // A finished task leaves the queue and the next one becomes
                                    // current; if the queue is empty, the current task is cleared
                                    // and the queue is checked again, both under jobLock.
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

                        if (ps.length >= index1 + 14) {
                            // Byte 14 is the pause state; a value of 2 keeps waitIfPaused waiting.
                            pauseState = ps[index1 + 14];
                        }
                        // A positive byte 13 is an error code moved into the high byte, so 0x03
                        // becomes 768; it is reported and ends the read with -1.
                        if (ps.length >= index1 + 13 && ps[index1 + 13] > 0) {
                            reportError(new JCPrinter.PrinterException((ps[index1 + 13] << 8)));
                            return -1;
                        }
                    }

                    // Status byte the printer returns for the given packet number
                    byte progressHigh = (byte) (progress / 256);
                    byte progressLow = (byte) (progress % 256);
                    // The status counts only when reply bytes 4 and 5 match the packet number;
                    // packet 300 must come back as 0x01 then 0x2C before byte 6 is taken as the
                    // status.
                    if (ps[index1 + 4] == progressHigh && ps[index1 + 5] == progressLow) {
                        status = ps[index1 + 6];
                    }
                } catch (IndexOutOfBoundsException ignored) {
                }
            }
            // Checks for error codes...
            int index2 = DataResolveUtil.getByteIndexOf(ps, PrinterConstants.D1);
            // A second frame with the header 0x55 0x55 0xDB carries an error code in byte 4, moved
            // into the high byte and raised through handleException.
            if (index2 != -1 && ps.length > index2 + 4) {
                if (ps[index2] == 85 && ps[index2 + 1] == 85
                        && ps[index2 + 2] == -37) {
                    handleException(new JCPrinter.PrinterException(ps[index2 + 4] << 8));
                    return -1;
                }
            }

            // While jobState is 1, each checked reply adds to waitCount, and only a change of page
            // or status resets it.
            if (jobState.get() == 1 && checkHeatingAndError) {
                waitCount++;
            }
            // dpi serves as the limit on replies without progress; passing it throws to the caller
            // rather than returning a status.
            if (waitCount > dpi) {
                PrintLog.debug("ProtocolV6PrinterTask", "waitProgressAlways", "超时抛出异常：");
                PrinterConstants.responseFailed = true;
                throw new JCPrinter.PrinterException(5644);
            }

            PrintLog.info("ProtocolV6PrinterTask", "sendCompressData", "retryStatus:" + status);
            return status;
        }
        return -1;
    }

    /**
     * A job counts as cancelled when jobState is 0, 3 or 4, or when no prints are left.
     */
    public final boolean isCancelled() {
        if (jobState.get() == 0 || jobState.get() == 3 ||
                jobState.get() == 4 || totalQuantityOfPrints == 0) {
            PrintLog.debug("ProtocolV6PrinterTask", "isCancel", "state： " + jobState.get() + "  totalQuantity:" + totalQuantityOfPrints);
            return true;
        }
        return false;
    }

    /**
     * Blocks until sending is allowed and returns false, or returns true only on cancellation. An
     * interrupt is logged and the wait starts over, so interrupting the thread does not end it.
     */
    public final boolean waitForBuffer(int needPacket) {
        while (true) {
            try {
                while (true) {
                    // canSend is a one-shot pass: it allows a single send without checking space
                    // and is cleared when used.
                    if (canSend) {
                        canSend = false;
                        return false;
                    }
                    if (isCancelled()) {
                        return true;
                    }

                    PrintLog.debug("ProtocolV6PrinterTask", "sendPrintData", "剩余空间 " + sparePacket + "    needPacket:" + needPacket);
                    // Before the first write of a page, the free space cached at the page's start
                    // is trusted without a new read.
                    if (nothingSent && sparePacket >= needPacket) {
                        return false;
                    }

                    // Polls the printer for fresh free space; once data has been sent, this is the
                    // only way sparePacket can grow to allow the send.
                    checkProgress(true);
                    if (sparePacket >= needPacket)
                        return false;

                    PrintLog.debug("ProtocolV6PrinterTask", "sendPrintData", "空间不足 " + sparePacket);
                    // Each failed space check waits about 155 ms in all (100 ms sleep, 5 ms on
                    // jobLock, 50 ms sleep) before polling again.
                    Thread.sleep(100);
                    synchronized (jobLock) {
                        jobLock.wait(5);
                    }
                    Thread.sleep(50);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds only while the printer reported pause (2), the job is in state 2 and prints remain; it
     * checks again about every 105 ms.
     */
    public final void waitIfPaused() {
        while (pauseState == 2 && jobState.get() == 2 && totalQuantityOfPrints != 0) {
            try {
                Thread.sleep(100);
                synchronized (jobLock) {
                    jobLock.wait(5);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            PrintLog.debug("ProtocolV6PrinterTask", "sendPrintData", "暂停等待中： " + jobState.get());
        }
    }

    /**
     * Clears the previous page before the job starts, so the first page of a job is never diffed.
     */
    @Override
    public void startJob(PrintCallback callback, InputStream in, OutputStream out) {
        previousPageData = null;
        super.startJob(callback, in, out);
    }

    /**
     * Every generated page goes through onPageGenerated, so previousPageData follows the order of
     * generation, not the order of sending.
     */
    @Override
    public Object generatePageData(String json, String extra, int index) {
        PageData data = (PageData) super.generatePageData(json, extra, index);
        onPageGenerated(data);
        return data;
    }

    @Override
    public void onPageGenerated(PageData pageData) {
        PrintLog.info("ProtocolV6PrinterTask", "diffData", "partSupport:" + config.partSupport.charAt(0) +
                " comparePageData " + previousPageData +
                "   maxPacket:" + maxPacket +
                "  datas.pageHeight:" + pageData.pageHeight);

        // Diffs only when the first partSupport flag is '1', a previous page exists, the page is
        // shorter than maxPacket and both pages share width and height; otherwise diffBlocks is
        // left as it is.
        if (config.partSupport.charAt(0) == '1' && previousPageData != null &&
                pageData.pageHeight < maxPacket &&
                pageData.pageWidth == previousPageData.pageWidth &&
                pageData.pageHeight == previousPageData.pageHeight) {

            pageData.diffBlocks = BitmapDataEncoder.generateDiffLines(
                    pageData,
                    previousPageData,
                    protocolType,
                    getMaxPrintWidth(),
                    maxPacket,
                    packetSize);
            PrintLog.info("ProtocolV6PrinterTask", "diffData", "diffData.size():" + pageData.diffBlocks.length);
        }

        // Always replaced, whether or not a diff was made, so each page is compared with the page
        // generated right before it.
        previousPageData = pageData;
    }

    /**
     * Tells the printer the size, copy count, slicer flag and mode of the next page, and sets
     * fullPageMode for the following sendPrintData. A non-zero reply throws PrinterException 5642.
     */
    @Override
    public void sendPageSize(PageTask pagePrintTask) {
        int progress;
        PageData pageData = (PageData) pagePrintTask.data;
        progress = pagePrintTask.quantity;
        // Pages at least maxPacket tall are announced with a progress value of 1 instead of the
        // copy count.
        if (pageData.pageHeight >= maxPacket)
            progress = 1;
        // Full mode is forced by a pending canSend, a tall page, an offset of -1 or missing diff
        // blocks; only differential mode sends the page offset.
        if (canSend || pageData.pageHeight >= maxPacket || pageData.pageOffset == -1 || pageData.diffBlocks == null) {
            fullPageMode = true;
        } else {
            fullPageMode = false;
        }

        synchronized (DataSend.sendDataLock) {
            // The slicer flag needs both config.slicer starting with '1' and the page's own
            // slicerFlag.
            if (DataSend.sendPageSize(new SendPageSizeBean(
                            pageData.pageHeight,
                            pageData.pageWidth,
                            progress,
                            0,
                            config != null &&
                                    !TextUtils.isEmpty(config.slicer) &&
                                    config.slicer.charAt(0) == '1' && pageData.slicerFlag,
                            pagePrintTask.quantity,
                            fullPageMode,
                            fullPageMode ? 0 : pageData.pageOffset),
                    outputStream,
                    inputStream,
                    callback) != 0)
                throw new JCPrinter.PrinterException(5642);
        }
    }

}

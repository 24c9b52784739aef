/*
 * Runs a background heartbeat over a PrinterConnection and calls Callback.onDisConnect when the
 * link drops or the printer stops answering. run hands off to one of two loops that repeat every
 * two seconds. sendHeartbeatLoop only checks that some nonzero byte came back.
 * pollPrinterResponses scans each reply for frames whose head and tail bytes match heartbeatPacket
 * and passes them to DataCheck parsers. Both loops share noResponseCount and continue only while
 * running is true, so setRunning(true) must be called before start or the loops exit at once.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.bean.HeartStatus;
import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;

import java.io.IOException;
import java.util.Arrays;

public class HeartbeatThread extends Thread {
    public byte[] heartbeatPacket;
    public Callback callback;
    public PrinterConnection connection;

    public boolean running;
    public int protocolType;

    /**
     * Counts consecutive heartbeat passes with no usable reply. Any recognised reply resets it to
     * 0, and the disconnect check fires when it equals 5.
     */
    public int noResponseCount = 0;

    public HeartbeatThread(PrinterConnection connection, Callback callback, byte[] heartbeatPacket, int protocolType, int receiveTimeout, int version) {
        this.callback = callback;
        this.connection = connection;
        this.heartbeatPacket = heartbeatPacket;
        this.protocolType = protocolType;
        this.version = version;
    }

    /**
     * Chooses the loop in runHeartbeat; 3 or higher always uses pollPrinterResponses.
     */
    public int version;

    public void setRunning(boolean running) {
        this.running = running;
    }


    /**
     * Each pass sends a heartbeat through DataSend.getHeartConnect and treats any nonzero byte in
     * the reply as a response. A PrinterException while a callback is set stops the loop with
     * onDisConnect.
     */
    public final void sendHeartbeatLoop() throws InterruptedException {
        while (running) {
            if (!PrintManager2.getInstance().isEnabled()) {
                continue;
            }
            if (!connection.isConnected()) {
                running = false;
                PrintLog.info("HeartbeatThread", "sendHeartBeat", "回调onDisConnect");
                callback.onDisConnect();
                break;
            }
            try {

                byte[] bytes = DataSend.getHeartConnect(connection.getOutputStream(), connection.getInputStream());

                boolean receivedData = false;

                for (byte b : bytes) {
                    if (b != 0) {
                        receivedData = true;
                        noResponseCount = 0;
                        break;
                    }
                }

                // The check comes before the increment. Five empty passes raise the count to 5, so
                // a sixth empty pass (about 12 s of silence) disconnects, while a reply on that
                // pass resets the count first.
                if (noResponseCount == 5) {
                    running = false;
                    PrintLog.debug("g0", "listenSocketConnection", "onDisConnect for no response");
                    callback.onDisConnect();
                    return;
                }

                if (!receivedData) {
                    noResponseCount++;
                }

            } catch (JCPrinter.PrinterException e) {
                // With a null callback the exception is dropped and the loop sleeps and tries
                // again.
                if (callback != null) {
                    running = false;
                    PrintLog.debug("g0", "listenSocketConnection", "onDisConnect for exception");
                    callback.onDisConnect();
                    return;
                }
            }
            Thread.sleep(2000);
        }
    }

    @Override
    public void run() {
        // If the connection is already down when the thread starts, no loop runs and no callback
        // fires.
        if (connection.isConnected()) {
            runHeartbeat(callback);
        }
    }

    public final void runHeartbeat(Callback callback) {
        try {
            if (version >= 3) {
                pollPrinterResponses(callback);
            } else {
                // Below version 3, only these protocol types use the simple nonzero-byte loop;
                // every other type uses frame parsing.
                if (protocolType == 256 || protocolType == 260 || protocolType == 262 || protocolType == 257 || protocolType == 258) {
                    sendHeartbeatLoop();
                } else {
                    pollPrinterResponses(callback);
                }
            }
            running = true;
        } catch (IOException | InterruptedException e) {
            running = false;
            PrintLog.info("HeartbeatThread", "sendHeartBeat", "回调onDisConnect");
            callback.onDisConnect();
        } catch (Exception e) {
            PrintLog.info("HeartbeatThread", "createHeartBeatSocket:", "exception:" + e.getMessage());
            running = false;
            callback.onDisConnect();
        }

    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Each pass sends heartbeatPacket through repeatRequestAndTimeoutProcessingForHeart, parses
     * every matching frame in the reply, updates noResponseCount and sleeps 2 s. An extra 2 s is
     * added when unmatched nonzero data arrives.
     */
    public final void pollPrinterResponses(Callback callback) throws IOException, InterruptedException {
        while (running) {
            if (!PrintManager2.getInstance().isEnabled()) {
                Thread.sleep(2000);
                continue;
            }
            if (!connection.isConnected()) {
                running = false;
                PrintLog.info("HeartbeatThread", "sendHeartBeat", "回调onDisConnect");
                callback.onDisConnect();
                return;
            }
            // All-zero 40-byte reference. A reply equal to it counts as no data and sets length to
            // 0, which skips the frame scan.
            byte[] prinerHeart = new byte[40];
            byte[] data = new byte[40];

            data = DataSend.repeatRequestAndTimeoutProcessingForHeart(connection.getOutputStream(), connection.getInputStream(), data, heartbeatPacket);
            int length = data.length;
            if (Arrays.equals(data, prinerHeart)) {
                length = 0;
            }

            boolean flag = false;

            for (int i = 0; i < length; i++) {
                // 包头2字节 + 指令1字节后为数据长度
                int lengthIndex = i + 3;
                if (lengthIndex >= length) {
                    break;
                }
                // The payload length byte at i+3 gives dataEnd, and the two tail bytes sit at
                // dataEnd+2 and dataEnd+3. For example, i=0 with data[3]=4 gives dataEnd=7 and
                // tail bytes at 9 and 10, so the reply must be at least 11 bytes long. The scan
                // stops at the first offset whose frame would run past the end.
                int dataEnd = lengthIndex + data[lengthIndex];
                if (dataEnd + 3 >= length) {
                    break;
                }

                // Every offset whose two head bytes and two tail bytes match heartbeatPacket is
                // processed, so one read can dispatch several frames.
                if (heartbeatPacket[0] != data[i] || heartbeatPacket[1] != data[i + 1] || heartbeatPacket[heartbeatPacket.length - 1] != data[dataEnd + 3] || heartbeatPacket[heartbeatPacket.length - 2] != data[dataEnd + 2]) {
                    continue;
                }
                noResponseCount = 0;
                flag = true;
                // The command byte after the head chooses the handler. One code goes to
                // parsePrinterAdvancedData with the frame offset, one clears
                // HeartStatus.lastFreeOrBusy, and one goes to parsePrinterAdvancedDataV4.
                if (data[i + 2] == -35) {
                    DataCheck.parsePrinterAdvancedData(protocolType, i, data, callback);
                } else if (data[i + 2] == -60) {
                    if (HeartStatus.lastFreeOrBusy != 0x00) {
                        HeartStatus.lastFreeOrBusy = 0x00;
                    }
                } else if (data[i + 2] == -39) {
                    DataCheck.parsePrinterAdvancedDataV4(data, callback);
                }
            }

            // No frame matched, but any nonzero byte still counts as a reply. The count resets and
            // an extra 2 s sleep is taken, and the increment below then leaves the count at 1.
            if (!flag) {
                if (!Arrays.equals(data, prinerHeart)) {
                    for (byte b : data) {
                        if (b != 0) {
                            noResponseCount = 0;
                            Thread.sleep(2000);
                            break;
                        }
                    }
                }

                // Only all-zero replies raise the count, so the sixth such pass in a row
                // disconnects. Setting running to false ends the loop after the sleep below.
                if (noResponseCount == 5) {
                    running = false;
                    PrintLog.info("HeartbeatThread", "sendHeartBeat", "SDK-功能测试-心跳断开");
                    this.callback.onDisConnect();
                }
                noResponseCount++;

            }
            Thread.sleep(2000);
        }
    }
}

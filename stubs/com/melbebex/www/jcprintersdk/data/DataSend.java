// Stand-in for the label-printer SDK's instruction sender (com.melbebex.www.jcprintersdk.data.DataSend): sends
// each instruction to the printer over its streams and waits for the reply. The printer's instruction words are
// not known here (see PrinterConstants), so no instruction goes out: each one reports that the printer did not
// answer, as with no printer there (-1, an empty reply, no packets). Plain reads and writes of bytes the tree
// hands over (writeData, readData, waitResponse, sendRequest) go over the streams as given.
package com.melbebex.www.jcprintersdk.data;

import com.melbebex.www.jcprintersdk.bean.SendPageSizeBean;
import com.melbebex.www.jcprintersdk.callback.Callback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class DataSend {
    /** Held while one instruction and its reply go over the streams. */
    public static final Object sendDataLock = new Object();
    /** Set when the running job is cancelled. */
    public static volatile boolean sCancelJob;

    private static final int NO_ANSWER = -1;
    private static final byte[] NO_REPLY = new byte[0];
    private static final long REPLY_WAIT_MS = 2000;

    private DataSend() {
    }

    // Plain byte transfer.

    /** A failed write is thrown to the caller, which reports it as a communication error. */
    public static void writeData(OutputStream outputStream, byte[] data) throws IOException {
        outputStream.write(data);
        outputStream.flush();
    }

    /** Reads what the printer has sent into buffer; the count read, or -1. */
    public static int readData(InputStream inputStream, byte[] buffer) {
        try {
            return waitResponse(inputStream) ? inputStream.read(buffer) : NO_ANSWER;
        } catch (IOException | RuntimeException e) {
            return NO_ANSWER;
        }
    }

    /** True when bytes arrive within the reply wait. */
    public static boolean waitResponse(InputStream inputStream) {
        long end = System.currentTimeMillis() + REPLY_WAIT_MS;
        try {
            while (inputStream.available() <= 0) {
                if (System.currentTimeMillis() > end) {
                    return false;
                }
                Thread.sleep(10);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /** Writes command, then collects the frames of the reply over up to tries waits; none when nothing comes. */
    public static NiimbotSppPacket[] sendRequest(int tries, OutputStream outputStream, InputStream inputStream,
                                                 byte[] command) throws IOException {
        if (command == null || command.length == 0) {
            return new NiimbotSppPacket[0];
        }
        outputStream.write(command);
        outputStream.flush();
        for (int i = 0; i < tries; i++) {
            if (waitResponse(inputStream)) {
                byte[] buffer = new byte[Math.max(inputStream.available(), 1)];
                int read = inputStream.read(buffer);
                NiimbotSppPacket[] packets = NiimbotSppPacket.parse(buffer, Math.max(read, 0));
                if (packets.length > 0) {
                    return packets;
                }
            }
        }
        return new NiimbotSppPacket[0];
    }

    /** The compressed-page instruction: its word is not known here, so it is empty. */
    public static byte[] getCompressCommand(byte[] compressData, int index) {
        return NO_REPLY;
    }

    // Instructions: the printer does not answer, and the job's callback (a PrintCallback or a NeedDataCallBack,
    // by task) is not called.

    public static byte[] getHeartConnect(OutputStream os, InputStream is) {
        return NO_REPLY;
    }

    public static byte[] repeatRequestAndTimeoutProcessingForHeart(OutputStream os, InputStream is, byte[] data,
                                                                   byte[] heartbeatPacket) {
        return NO_REPLY;
    }

    public static int sendPageSize(int height, int width, OutputStream os, InputStream is, Object callback) {
        return NO_ANSWER;
    }

    public static int sendPageSize(int height, int width, int repeat, OutputStream os, InputStream is,
                                   Object callback) {
        return NO_ANSWER;
    }

    public static int sendPageSize(int height, int width, int mode, int blankLines, boolean cut, OutputStream os,
                                   InputStream is, Object callback) {
        return NO_ANSWER;
    }

    public static int sendPageSize(SendPageSizeBean pageSize, OutputStream os, InputStream is,
                                   Object callback) {
        return NO_ANSWER;
    }

    public static int printPageStartInstructionSend(OutputStream os, InputStream is, Object callback) {
        return NO_ANSWER;
    }

    public static int printPageStartInstructionSend(OutputStream os, InputStream is, int type, Object callback) {
        return NO_ANSWER;
    }

    public static int printStartInstructionSend(OutputStream os, InputStream is) {
        return NO_ANSWER;
    }

    public static int printStartInstructionSendV3(OutputStream os, InputStream is, int total) {
        return NO_ANSWER;
    }

    public static int printStartInstructionSendV4(OutputStream os, InputStream is, int total, int protocolType) {
        return NO_ANSWER;
    }

    public static int printStartInstructionSendV5(OutputStream os, InputStream is, int total, int protocolType,
                                                  int startMode) {
        return NO_ANSWER;
    }

    public static int printTimesInstructionSend(int times, OutputStream os, InputStream is, Object callback) {
        return NO_ANSWER;
    }

    public static int printMarginTopInstructionSend(int margin, OutputStream os, InputStream is,
                                                    Object callback) {
        return NO_ANSWER;
    }

    public static int printPageHeightInstructionSend(int height, OutputStream os, InputStream is,
                                                     Object callback) {
        return NO_ANSWER;
    }

    public static int printPageNumberInstructionSend(int start, int quantity, OutputStream os, InputStream is,
                                                     Object callback) {
        return NO_ANSWER;
    }

    public static int sendWriteRFID(byte[] rfid, OutputStream os, InputStream is, Object callback) throws IOException {
        return NO_ANSWER;
    }

    public static int cancelPrintInstructionSend(OutputStream os, InputStream is) {
        return NO_ANSWER;
    }

    public static int allowPrintClearInstructionSend(OutputStream os, InputStream is, Object callback) {
        return NO_ANSWER;
    }

    public static byte[] printWaitPageNumber(OutputStream os, InputStream is) {
        return NO_REPLY;
    }

    public static byte[] printCompressWaitPageNumber(OutputStream os, InputStream is, int progress) {
        return null;
    }

    public static byte[] printCancelInstructionSendWaitPageNumber(OutputStream os, InputStream is) {
        return NO_REPLY;
    }

    public static byte[] printEndInstructionSendWaitPageNumber(OutputStream os, InputStream is) {
        return NO_REPLY;
    }

    public static int queryPrinterIsBusyInstructionSend(OutputStream os, InputStream is, Callback callback,
                                                        boolean wait) {
        return NO_ANSWER;
    }

    public static byte[] getPrinterInformation(OutputStream os, InputStream is, Callback callback, boolean wait) {
        return NO_REPLY;
    }

    public static byte[] printerSnGetterInstructionSend(OutputStream os, InputStream is, byte[] head,
                                                        Callback callback, boolean wait) {
        return NO_REPLY;
    }

    public static byte[] printerSoftWareVersionGetterInstructionSend(OutputStream os, InputStream is, byte[] head,
                                                                     int length, Callback callback, boolean wait) {
        return NO_REPLY;
    }

    public static byte[] printerHardWareVersionGetterInstructionSend(OutputStream os, InputStream is, byte[] head,
                                                                     int length, Callback callback, boolean wait) {
        return NO_REPLY;
    }

    public static byte[] getPrinterBluetoothAddress(OutputStream os, InputStream is, byte[] head, int length,
                                                    Callback callback, boolean wait) {
        return NO_REPLY;
    }

    public static byte[] printerAreaGetterInstructionSend(OutputStream os, InputStream is, byte[] head, int length,
                                                          Callback callback, boolean wait) {
        return NO_REPLY;
    }

    public static byte[] printerAutoShutDownTimeGetterInstructionSend(OutputStream os, InputStream is, byte[] head,
                                                                      int length, Callback callback, boolean wait) {
        return NO_REPLY;
    }

    public static byte[] printerElectricityGetterInstructionSend(OutputStream os, InputStream is, byte[] head,
                                                                 int length, Callback callback, boolean wait) {
        return NO_REPLY;
    }

    public static byte[] printerLanguageGetterInstructionSend(OutputStream os, InputStream is, byte[] head,
                                                              int length, Callback callback, boolean wait) {
        return NO_REPLY;
    }

    public static byte[] getPrinterPrintMode(OutputStream os, InputStream is, byte[] head, int length,
                                             Callback callback, boolean wait) {
        return NO_REPLY;
    }

    public static int printerDensityGetterInstructionSend(OutputStream os, InputStream is, byte[] head, int length,
                                                          Callback callback, boolean wait) {
        return NO_ANSWER;
    }

    public static int printerSpeedGetterInstructionSend(OutputStream os, InputStream is, byte[] head, int length,
                                                        Callback callback, boolean wait) {
        return NO_ANSWER;
    }

    public static int printerLabelGetterInstructionSend(OutputStream os, InputStream is, byte[] head, int length,
                                                        Callback callback, boolean wait) {
        return NO_ANSWER;
    }

    public static byte[] getPrinterRfidSuccessTimes(OutputStream os, InputStream is, Callback callback,
                                                    boolean wait) {
        return NO_REPLY;
    }

    public static byte[] printerPrintingHistorySend(OutputStream os, InputStream is, Callback callback,
                                                    boolean wait) {
        return NO_REPLY;
    }

    public static byte[] printerRFIDInfoGetterInstructionSend(OutputStream os, InputStream is, Callback callback,
                                                              boolean wait) {
        return NO_REPLY;
    }

    public static byte[] printerRFID2InfoGetterInstructionSend(OutputStream os, InputStream is, Callback callback,
                                                               boolean wait) {
        return NO_REPLY;
    }

    public static byte[] getVolumeLevel(OutputStream os, InputStream is, Callback callback, boolean wait) {
        return NO_REPLY;
    }

    public static byte[] getBluetoothVoiceSend(OutputStream os, InputStream is) {
        return NO_REPLY;
    }

    public static byte[] getDeviceVoiceSend(OutputStream os, InputStream is) {
        return NO_REPLY;
    }

    public static String printerGetAntiFake(OutputStream os, InputStream is) {
        return "-1";
    }

    public static int printerResetSetterInstructionSend(OutputStream os, InputStream is, Callback callback,
                                                        boolean wait) {
        return NO_ANSWER;
    }

    public static int printerDensitySetterInstructionSend(int density, OutputStream os, InputStream is,
                                                          Callback callback, boolean wait) {
        return NO_ANSWER;
    }

    public static int printerSpeedSetterInstructionSend(int speed, OutputStream os, InputStream is,
                                                        Callback callback, boolean wait) {
        return NO_ANSWER;
    }

    public static int printerLabelSetterInstructionSend(int labelType, OutputStream os, InputStream is,
                                                        Callback callback, boolean wait) {
        return NO_ANSWER;
    }

    public static int printerLabelPositioningCalibrationSetterInstructionSend(int type, OutputStream os,
                                                                              InputStream is, Callback callback,
                                                                              boolean wait) {
        return NO_ANSWER;
    }

    public static int printerAutoShutDownTimeSetterInstructionSend(int time, OutputStream os, InputStream is,
                                                                   Callback callback, boolean wait) {
        return NO_ANSWER;
    }

    public static int printerLanguageSetterInstructionSend(int language, OutputStream os, InputStream is,
                                                           Callback callback, boolean wait) {
        return NO_ANSWER;
    }

    public static int setLabelMaterial(int material, OutputStream os, InputStream is, Callback callback,
                                       boolean wait) {
        return NO_ANSWER;
    }

    public static int printerAntiSetterSend(int level, OutputStream os, InputStream is, Callback callback) {
        return NO_ANSWER;
    }

    public static int printerVolumeSetterSend(int level, OutputStream os, InputStream is, Callback callback) {
        return NO_ANSWER;
    }

    public static int setPrintMode(int mode, OutputStream os, InputStream is, Callback callback) {
        return NO_ANSWER;
    }

    public static int setBluetoothVoiceSend(int voice, OutputStream os, InputStream is) {
        return NO_ANSWER;
    }

    public static int setDeviceVoiceSend(int voice, OutputStream os, InputStream is) {
        return NO_ANSWER;
    }

    public static int setKeyFunction(int[] keyFunction, OutputStream os, InputStream is) {
        return NO_ANSWER;
    }

    public static int setPrinterTime(int[] time, OutputStream os, InputStream is) {
        return NO_ANSWER;
    }

    public static boolean printerSetterWifiNameAndWifiPasswordSend(OutputStream os, InputStream is, String ssid,
                                                                   String password) {
        return false;
    }
}

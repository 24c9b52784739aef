// Stand-in for the label-printer SDK's reply checks (com.melbebex.www.jcprintersdk.data.DataCheck): finds heads in
// the printer's replies and reads values out of them; the end-of-page, end-of-job and data checks wait for the
// printer's answer. A frame carries its data from offset 4 (see NiimbotSppPacket). With no printer answering
// (see DataSend) each check reports failure: -1, "-1", false, or an empty result.
package com.melbebex.www.jcprintersdk.data;

import com.melbebex.www.jcprintersdk.bean.PrinterInfo;
import com.melbebex.www.jcprintersdk.bean.PrintingHistoryData;
import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.util.ByteUtil;
import com.melbebex.www.jcprintersdk.util.DataResolveUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

public final class DataCheck {
    private static final int FAILED = -1;

    private DataCheck() {
    }

    /** True when part (non-empty) occurs in data. */
    public static boolean isContainData(byte[] data, byte[] part) {
        return DataResolveUtil.getByteIndexOf(data, part) != -1;
    }

    /** The bytes that follow head in data, or null when head (non-empty) is not there. */
    public static byte[] parseContainHeadData(byte[] data, byte[] head) {
        int index = DataResolveUtil.getByteIndexOf(data, head);
        if (index == -1) {
            return null;
        }
        int start = index + head.length;
        byte[] rest = new byte[data.length - start];
        System.arraycopy(data, start, rest, 0, rest.length);
        return rest;
    }

    /** The first data byte of a reply frame, unsigned; -1 without one. */
    public static int checkPrinterInfo(int kind, byte[] reply) {
        if (reply == null || reply.length < 5) {
            return FAILED;
        }
        return ByteUtil.byte2int(reply[4]);
    }

    /** The voice setting: the first byte after the head, unsigned; -1 without one. */
    public static int checkVoice(byte[] data) {
        return data == null || data.length == 0 ? FAILED : ByteUtil.byte2int(data[0]);
    }

    public static int checkAreaCode(byte[] data) {
        return checkVoice(data);
    }

    /** The serial number: the bytes after the head as text (hex digits when asHex); "-1" without any. */
    public static String checkPrinterSn(byte[] data, boolean asHex) {
        if (data == null || data.length == 0) {
            return "-1";
        }
        return asHex ? ByteUtil.toHex(data) : new String(data, StandardCharsets.US_ASCII).trim();
    }

    /** A version "major.minor" from the two bytes after the head; "-1" without them. */
    public static String checkPrinterSoftWareVersion(byte[] data, boolean legacy) {
        if (data == null || data.length < 2) {
            return "-1";
        }
        return ByteUtil.byte2int(data[0]) + "." + ByteUtil.byte2int(data[1]);
    }

    public static String checkPrinterHardWareVersion(byte[] data, boolean legacy) {
        return checkPrinterSoftWareVersion(data, legacy);
    }

    /** The Bluetooth address: six bytes after the head as hex pairs parted by colons; "-1" without them. */
    public static String checkPrinterMacAddress(byte[] data) {
        if (data == null || data.length < 6) {
            return "-1";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            if (i > 0) {
                sb.append(':');
            }
            sb.append(ByteUtil.toHex(new byte[]{data[i]}));
        }
        return sb.toString();
    }

    // Replies whose layout is not known here: read as no answer.

    public static PrinterInfo checkPrinterInformation(byte[] reply, boolean legacy) {
        return new PrinterInfo();
    }

    public static HashMap<String, Object> checkPrinterRfidParameter(byte[] reply) {
        return new HashMap<>();
    }

    public static HashMap<String, Object> checkPrinterRfidParameter2(byte[] reply) {
        return new HashMap<>();
    }

    public static HashMap<String, Object> getPrinterRfidSuccessTimes(byte[] reply) {
        return new HashMap<>();
    }

    public static ArrayList<PrintingHistoryData> printingHistoryData(byte[] reply, Callback callback, boolean legacy) {
        return new ArrayList<>();
    }

    public static void parsePrinterAdvancedData(int protocolType, int index, byte[] data, Callback callback) {
    }

    public static void parsePrinterAdvancedDataV4(byte[] data, Callback callback) {
    }

    // Checks that wait for the printer's answer: none comes.

    public static int checkEndPage(int tries, OutputStream os, InputStream is, Object callback) {
        return FAILED;
    }

    public static int checkEndJob(int tries, OutputStream os, InputStream is, Object callback) {
        return FAILED;
    }

    public static boolean printCheckData200(OutputStream os, InputStream is, int index, boolean running) {
        return false;
    }

    public static int printCheckDataDataResend(OutputStream os, InputStream is, int line, boolean running) {
        return FAILED;
    }
}

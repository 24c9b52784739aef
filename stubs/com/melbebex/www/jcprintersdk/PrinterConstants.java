// Stand-in for the label-printer SDK's protocol constants (com.melbebex.www.jcprintersdk.PrinterConstants): the
// heads that the tree's print tasks look for in the printer's replies, the instruction heads they hand to DataSend,
// and the job's error flags. A frame is 0x55 0x55, a command word, a length, the data, an XOR check and 0xAA 0xAA
// (BitmapDataEncoder builds them so). The heads carry the command words that the tree's own reply checks test
// (0xB3 progress, 0xDB error, 0xE0 page number, 0xD0 cancel, 0xF4 end, 0x88 compressed-page reply). The words of
// the printer's instructions and status replies are not known here: those constants are empty, so no reply is
// taken for them (DataCheck finds no empty head) and DataSend sends none of them.
package com.melbebex.www.jcprintersdk;

public final class PrinterConstants {
    private static final byte[] UNKNOWN = new byte[0];

    private PrinterConstants() {
    }

    private static byte[] head(int commandWord) {
        return new byte[]{0x55, 0x55, (byte) commandWord};
    }

    // Reply heads the tree checks (frame start and command word).
    /** Frame start only: the callers test the word themselves (0xB3 or 0xE0, by printer family). */
    public static final byte[] PAGE_PROGRESS_HEAD = {0x55, 0x55};
    public static final byte[] PRINT_PROGRESS_HEAD = head(0xB3);
    public static final byte[] PROGRESS_HEADER = head(0xB3);
    public static final byte[] progressHeader = head(0xB3);
    public static final byte[] progressPattern = head(0xB3);
    public static final byte[] STATUS_HEADER = head(0xB3);
    public static final byte[] A1 = head(0xB3);
    public static final byte[] PACKET_PROGRESS_B1 = head(0xB3);
    public static final byte[] PRINT_ERROR_HEAD = head(0xDB);
    public static final byte[] ERROR_HEADER = head(0xDB);
    public static final byte[] ERROR_STATE_HEAD = head(0xDB);
    public static final byte[] errorPattern = head(0xDB);
    public static final byte[] PAGE_END_HEADER = head(0xDB);
    public static final byte[] D1 = head(0xDB);
    public static final byte[] PACKET_ERROR_B1 = head(0xDB);
    public static final byte[] B1 = head(0x88);
    public static final byte[] PAGE_NUMBER_HEAD = head(0xE0);
    public static final byte[] CANCEL_RESULT_HEAD = head(0xD0);
    public static final byte[] CANCEL_RESPONSE_HEAD = head(0xD0);
    public static final byte[] END_RESULT_HEAD = head(0xF4);
    public static final byte[] END_PRINT_RESPONSE_HEAD = head(0xF4);

    // Instructions and status replies whose words are not known here.
    public static final byte[] SN_HEAD = UNKNOWN;
    public static final byte[] SN_COMMAND = UNKNOWN;
    public static final byte[] SN_GETTER = UNKNOWN;
    public static final byte[] SOFTWARE_VERSION_HEAD = UNKNOWN;
    public static final byte[] SOFTWARE_VERSION_COMMAND = UNKNOWN;
    public static final byte[] HARDWARE_VERSION_HEAD = UNKNOWN;
    public static final byte[] HARDWARE_VERSION_COMMAND = UNKNOWN;
    public static final byte[] BLUETOOTH_ADDRESS_HEAD = UNKNOWN;
    public static final byte[] BLUETOOTH_ADDRESS_COMMAND = UNKNOWN;
    public static final byte[] AREA_CODE_HEAD = UNKNOWN;
    public static final byte[] AREA_CODE_COMMAND = UNKNOWN;
    public static final byte[] DEVICE_VOICE_HEAD = UNKNOWN;
    public static final byte[] BLUETOOTH_VOICE_HEAD = UNKNOWN;
    public static final byte[] VOLUME_LEVEL_HEAD = UNKNOWN;
    public static final byte[] LABEL_TYPE_HEAD = UNKNOWN;
    public static final byte[] LABEL_TYPE_COMMAND = UNKNOWN;
    public static final byte[] LABEL_TYPE_GETTER = UNKNOWN;
    public static final byte[] LABEL_GETTER_INSTRUCTION = UNKNOWN;
    public static final byte[] ELECTRICITY_HEAD = UNKNOWN;
    public static final byte[] ELECTRICITY_COMMAND = UNKNOWN;
    public static final byte[] DENSITY_HEAD = UNKNOWN;
    public static final byte[] DENSITY_COMMAND = UNKNOWN;
    public static final byte[] DENSITY_GETTER = UNKNOWN;
    public static final byte[] SPEED_HEAD = UNKNOWN;
    public static final byte[] SPEED_COMMAND = UNKNOWN;
    public static final byte[] SPEED_GETTER = UNKNOWN;
    public static final byte[] AUTO_SHUTDOWN_TIME_HEAD = UNKNOWN;
    public static final byte[] AUTO_SHUT_DOWN_TIME_HEAD = UNKNOWN;
    public static final byte[] AUTO_SHUTDOWN_TIME_COMMAND = UNKNOWN;
    public static final byte[] PRINT_MODE_HEAD = UNKNOWN;
    public static final byte[] LANGUAGE_HEAD = UNKNOWN;
    public static final byte[] END_PAGE_COMMAND = UNKNOWN;
    public static final byte[] END_JOB_COMMAND = UNKNOWN;
    public static final byte[] CANCEL_PRINT_COMMAND = UNKNOWN;
    public static final byte[] BUSY_RESPONSE = UNKNOWN;
    public static final byte[] ERROR_RESPONSE = UNKNOWN;
    public static final byte[] FAILED_RESPONSE = UNKNOWN;
    public static final byte[] NOT_SUPPORTED_RESPONSE = UNKNOWN;
    public static final byte[] NOT_SUPPORT_RESPONSE = UNKNOWN;
    public static final byte[] UNSUPPORTED_RESPONSE = UNKNOWN;

    // The running job's error flags, set by the tasks as they meet each condition.
    public static volatile boolean aborted;
    public static volatile boolean stopRequested;
    public static volatile boolean printErrorOccurred;
    public static volatile boolean printInterrupted;
    public static volatile boolean responseFailed;
    public static volatile boolean communicationFailed;
    public static volatile boolean printerAbnormal;
    public static volatile boolean errorReported;
    public static volatile boolean errorOccurred;
    public static volatile boolean abnormalFlag;
    public static volatile boolean abnormalResponseReceived;
    public static volatile boolean abnormalErrorOccurred;
}

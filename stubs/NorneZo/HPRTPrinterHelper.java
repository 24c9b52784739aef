// Stand-in for the HPRT printer SDK's helper (NorneZo.HPRTPrinterHelper): opens a port to the printer, writes
// bytes and prints images. No printer is there: a port does not open (-1), nothing is written (-1); the log and
// hex helpers work as their callers use them.
package NorneZo;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

public class HPRTPrinterHelper {
    private static final String TAG = "HPRTPrinterHelper";
    private static final int NO_PRINTER = -1;

    public HPRTPrinterHelper(Context context, String printerModel) {
    }

    /** Opens "Bluetooth,ADDRESS" and the like; 0 when open. */
    public static int PortOpen(String portSetting) {
        return NO_PRINTER;
    }

    public static boolean PortClose() {
        return true;
    }

    /** Bytes written, or -1. */
    public static int WriteData(byte[] data) {
        return NO_PRINTER;
    }

    public static int PrintBitmapLZO(Bitmap bitmap, int mode) {
        return NO_PRINTER;
    }

    public static void logcat(String message) {
        Log.d(TAG, message);
    }

    /** The bytes as upper-case hex pairs parted by spaces. */
    public static String bytetohex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}

/*
 * Sends printer command text and packed bitmap data through a shared connection held by a lazily
 * created singleton. getInstance has to run before any static print method, because it creates the
 * connection that those methods lock on and write to. Text is encoded as GBK and written by
 * printText, which returns 1 when the write result is zero, -3 for any other result, and -9 if GBK
 * encoding fails. printBitmap sends a BITMAP header through printText and then writes the packed
 * pixel rows with writeBitmap.
 */
package printer3;

import android.graphics.Bitmap;

import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.szsicod.print.io.USBAPI;

import java.io.UnsupportedEncodingException;

import app.text.ComposeUtils;
import log.Logger2;

public final class PrinterManager{
    public volatile static PrinterManager instance = null;
    public volatile static ActivityClickHandler printerConnection;

    /**
     * This is double-checked locking. The connection is assigned before the volatile instance
     * field, so any thread that reads a non-null instance also sees the connection.
     */
    public static PrinterManager getInstance() {
        if (instance == null) {
            synchronized (PrinterManager.class) {
                if (instance == null) {
                    PrinterManager sin = new PrinterManager();
                    printerConnection = ActivityClickHandler.create();
                    instance = sin;
                }
            }
        }
        return instance;
    }
    public synchronized void open(USBAPI printerAPI) { printerConnection.open(printerAPI);}
    public synchronized void close() { printerConnection.close();}

    public synchronized Boolean isConnected() { return printerConnection.isConnected(); }

    public static int printText(String args) {
        int ret;
        try {
            // Locking on the connection stops the bytes of one command from interleaving with
            // another thread's write. printBitmap locks the same object for its pixel data.
            synchronized (printerConnection) {
                Logger2.log(4, "打印文本");
                byte[] dataBuf = args.getBytes("GBK");
                int ln = dataBuf.length;
                ret = printerConnection.write(ln, dataBuf);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return -9;
        }
        if (ret == 0) {
            return 1;
        } else {
            return -3;
        }
    }

    public static void printTestPage() {
        String args = "PRINT 1, 1\n";
        printText(args);
    }

    public static void setDensity(int datum) {
        String args = "DENSITY " + datum + "\n";
        printText(args);
    }

    public static void printLabelSize(String datum, String _datum) {
        String args = AdapterHelpers.concat("SIZE ", datum, ", ", _datum, "\nDIRECTION ")
                //方向
                .append(0)
                .append("\nCLS \n").toString();
        printText(args);
    }

    public static void printBitmap(Bitmap bitmap) {
        int bitmapWidth = bitmap.getWidth();
        // The header gives the row width in bytes, rounded up. For example, a width of 100 pixels
        // gives (100+7)/8 = 13 bytes.
        String args = ComposeUtils.appendIntToString(bitmap.getHeight(), ", 0, ",
                new StringBuilder("BITMAP 0, 0, ").append((bitmapWidth + 7) / 8).append(", "));
        int bitmapHeight = bitmap.getHeight();
        // Rounds the width up to a multiple of 8, so 100 becomes 104. The buffer then holds 13
        // bytes per row plus 2 bytes for the trailing CR LF.
        int xTmp = (bitmap.getWidth() + 7) / 8 * 8;
        int[] arrayOfPixels = new int[bitmapWidth * bitmapHeight];
        byte[] pBuffer = new byte[xTmp * bitmapHeight / 8 + 2];
        bitmap.getPixels(arrayOfPixels, 0, bitmapWidth, 0, 0,
                bitmapWidth, bitmapHeight);
        int offset = 0;
        for (int i = 0; i < bitmapHeight; i++) {
            int j = 0;
            while (j < xTmp) {
                int tmp = 0;
                for (int k = 0; k < 8; k++) {
                    int pos = ComposeUtils.combineHash(i, bitmapWidth, j, k);
                    if (j + k >= bitmapWidth) {
                        tmp |= 1;
                    } else {
                        // Takes a weighted sum of the three low bytes of the pixel. A sum below
                        // 127 gives bit 0 and anything else gives bit 1, placed most significant
                        // bit first, so pixel k goes to bit 7-k.
                        int alpha = (arrayOfPixels[pos] & 0xff);
                        int red = ((arrayOfPixels[pos] & 0xff00) >> 8);
                        int green = ((arrayOfPixels[pos] & 0xff0000) >> 16);
                        double A = ((double) (alpha)) * 0.114;
                        double B = ((double) red) * 0.587;
                        double C = ((double) green) * 0.299;
                        int darkness = (int) (A + (B + C));
                        if (darkness < 127) {
                            darkness = 0;
                        } else {
                            darkness = 1;
                        }
                        tmp |= (darkness << (7 - k));
                    }
                }
                pBuffer[offset] = ((byte) tmp);
                offset++;
                j += 8;
            }
        }
        // These two bytes fill the extra space reserved when the buffer was sized.
        pBuffer[offset] = '\r';
        pBuffer[(offset + 1)] = '\n';
        printText(args);
        synchronized (printerConnection) {
            printerConnection.writeBitmap(pBuffer.length, pBuffer);
        }
    }
}

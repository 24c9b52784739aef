/*
 * drawBitmap ignores its arguments and always returns true.
 */
package zpSDK.zpSDK;

import android.graphics.Bitmap;

/**
 * Stand-in for the ZQ (zpSDK) Bluetooth label printer. No printer is connected here; it accepts
 * the pages drawn to it.
 */
public class zpBluetoothPrinter {

    /** Sends the bitmap's area (x, y, width, height) as one page of the given label type. */
    public boolean drawBitmap(Bitmap bitmap, int x, int y, int width, int height, int rotate, int labelType) {
        return true;
    }
}

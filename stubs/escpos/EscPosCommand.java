package escpos;

import android.graphics.Bitmap;

import com.gprinter.command.EscCommand;

/**
 * Stand-in for an ESC/POS printer helper: the Gprinter EscCommand under the names its callers use.
 * The bytes gather in {@code command} for the code to send.
 */
public class EscPosCommand extends EscCommand {

    /** Appends raw command bytes. */
    public void addBytes(byte[] bytes) {
        h(bytes);
    }

    /** GS v 0: the bitmap as a raster image, width dots wide. */
    public void addRasterBitmap(int width, Bitmap bitmap) {
        j(width, bitmap);
    }

    /** GS V 1: partial cut. */
    public void addCutPaper() {
        h(new byte[]{0x1D, 0x56, 0x01});
    }
}

package tspl;

import android.graphics.Bitmap;

import com.gprinter.command.LabelCommand;

/**
 * Stand-in for a TSPL printer SDK's command builder: the Gprinter LabelCommand under the names its
 * callers use. The bytes gather in {@code command} for the code to send.
 */
public class TsplCommand extends LabelCommand {

    /** SIZE: label width and height in mm. */
    public void addSize(int widthMm, int heightMm) {
        j(widthMm, heightMm);
    }

    /** GAP: the gap between labels in mm. */
    public void addGap(int gapMm) {
        e(gapMm);
    }

    /** Appends a raw command string. */
    public void addUserCommand(String text) {
        l(text);
    }

    /** CLS: clears the image buffer. */
    public void addCls() {
        b();
    }

    /** BITMAP: the bitmap at row y, width dots wide. */
    public void addBitmap(int y, int width, Bitmap bitmap) {
        a(y, width, bitmap);
    }
}

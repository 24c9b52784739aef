/*
 * This is a thin subclass of EscCommand: each method appends its bytes to the inherited command
 * vector in call order, so a receipt starts with createLabel and ends with the feed and cut.
 */
package printcommand;

import android.graphics.Bitmap;

import com.gprinter.command.EscCommand;

import java.util.Vector;

/**
 * ESC/POS commands for a receipt printed as a picture, under the names that the USB weighing
 * print builder uses. The bytes gather in {@link #commands}.
 */
public class EscBitmapCommand extends EscCommand {

    /**
     * This holds the vector that command referred to when the object was built, not a copy.
     */
    public final Vector<Byte> commands = command;

    /** ESC @: starts a fresh receipt. */
    public void createLabel() {
        addInitializePrinter();
    }

    public void setJustification(JUSTIFICATION justification) {
        addSelectJustification(justification);
    }

    /** FS W n: large Chinese characters on or off. */
    public void setEnable(ENABLE enable) {
        addSetQuadrupleModeForKanji(enable);
    }

    /** GS v 0: the bitmap, width dots wide. */
    public void addImage(int width, Bitmap bitmap) {
        addRastBitImage(width, bitmap);
    }

    /** ESC d 3: prints the buffer and feeds three lines. */
    public void addPrintAndFeedForward() {
        addUserCommand(new byte[]{0x1B, 0x64, 0x03});
    }

    /** GS V 66 0: feeds to the cutter and cuts. */
    public void addCutAndFeedForward() {
        // 0x42 is mode 66 of GS V, which feeds n motion units past the cutting position before
        // cutting. n is 0 here, so it feeds only to the cutting position.
        addUserCommand(new byte[]{0x1D, 0x56, 0x42, 0x00});
    }
}

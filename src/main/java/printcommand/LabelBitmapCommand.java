/*
 * Like the receipt builder, each call appends its command to the inherited vector in order. A
 * label therefore needs SIZE, then CLS, then its content and PRINT.
 */
package printcommand;

import com.gprinter.command.LabelCommand;

import java.util.Vector;

/**
 * TSPL commands for a label printed as a picture, under the names that the USB weighing print
 * builder uses. The bytes gather in {@link #commands}.
 */
public class LabelBitmapCommand extends LabelCommand {

    /**
     * This holds the vector that command referred to at construction.
     */
    public final Vector<Byte> commands = command;

    /** SIZE: label width and height in mm. */
    public void setPrintArea(int widthMm, int heightMm) {
        addSize(widthMm, heightMm);
    }

    /** CLS: clears the image buffer. */
    public void createLabel() {
        addCls();
    }

    /** PRINT: one copy. */
    public void printForm() {
        addPrint();
    }
}

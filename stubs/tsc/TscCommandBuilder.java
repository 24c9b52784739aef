/*
 * Each method appends one command to the inherited buffer, so the commands reach printData in the
 * order the methods are called.
 */
package tsc;

import com.gprinter.command.LabelCommand;

import java.util.Vector;

/**
 * Stand-in for the TSC printer SDK's TSPL command builder: the Gprinter LabelCommand under the
 * names its callers use. The bytes gather in {@link #printData} for the code to send.
 */
public class TscCommandBuilder extends LabelCommand {

    /** The command bytes built so far (the same buffer as LabelCommand's). */
    public final Vector<Byte> printData = command;

    /** SIZE: label width and height in mm. */
    public void setSize(int widthMm, int heightMm) {
        addSize(widthMm, heightMm);
    }

    /** GAP: the gap between labels in mm. */
    public void setGap(int gapMm) {
        addGap(gapMm);
    }

    /** DENSITY: print darkness. */
    public void setDensity(DENSITY density) {
        writeText("DENSITY " + density.getValue() + "\r\n");
    }

    public void setDirection(DIRECTION direction, MIRROR mirror) {
        addDirection(direction, mirror);
    }

    public void setResponseMode(RESPONSE_MODE mode) {
        addQueryPrinterStatus(mode);
    }

    /** REFERENCE: the origin in dots. */
    public void setReference(int x, int y) {
        addReference(x, y);
    }

    /** With ON, asks the printer for its status (ESC ! ?). */
    public void setStatusMode(RESPONSE_MODE mode) {
        if (mode == RESPONSE_MODE.ON) {
            writeText("\u001B!?");
        }
    }

    /** Ends the setup: clears the image buffer before drawing. */
    public void endSetup() {
        addCls();
    }

    /** Appends a raw command string. */
    public void writeText(String text) {
        addUserCommand(text);
    }

    public void drawText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xScale, FONTMUL yScale, String text) {
        addText(x, y, font, rotation, xScale, yScale, text);
    }

    /** PRINT: prints the label. */
    public void finishCommands() {
        addPrint();
    }

    /** SOUND: the beep that ends a label, after PRINT. */
    public void endOfLabel() {
        addSound();
    }
}

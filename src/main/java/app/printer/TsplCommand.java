/*
 * Extends TscCommandBuilder and gives its inherited command methods the names the label template
 * builder calls. Each method forwards to exactly one inherited method that appends to the command
 * Vector. buffer is the same Vector object as command, so bytes added by any method can be read
 * through it.
 */
package app.printer;

import com.gprinter.command.LabelCommand;

import java.util.Vector;

import tsc.TscCommandBuilder;

/**
 * The TSPL label commands under the names that the label template builder uses; the set-up
 * commands are those of TscCommandBuilder. The bytes gather in {@link #buffer}.
 */
public class TsplCommand extends TscCommandBuilder {

    /** The command bytes built so far. */
    public final Vector<Byte> buffer = command;

    /** Appends a raw TSPL command string. */
    public void writeRaw(String text) {
        // The one-String writeText is the inherited raw writer, not the seven-argument overload
        // defined below.
        writeText(text);
    }

    /** Sets the status answer again after the reference point (ESC ! ? with ON). */
    public void restoreResponseMode(LabelCommand.RESPONSE_MODE mode) {
        setStatusMode(mode);
    }

    /** CLS: clears the image buffer before the elements are drawn. */
    public void clear() {
        endSetup();
    }

    /** TEXT at (x, y) in dots. */
    public void writeText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xScale, FONTMUL yScale, String text) {
        drawText(x, y, font, rotation, xScale, yScale, text);
    }

    /** QRCODE at (x, y) in dots. */
    public void writeQrCode(int x, int y, EEC level, int cellWidth, ROTATION rotation, String data) {
        addQRCode(x, y, level, cellWidth, rotation, data);
    }

    /** PRINT: one copy of the label. */
    public void print() {
        finishCommands();
    }

    /** Ends the command list; TSPL needs nothing after PRINT, so no bytes are added. */
    public void finish() {
    }
}

// Stand-in for the Gprinter SDK (com.gprinter.command.CpclCommand): builds CPCL commands in `command`, for the
// code to send to a printer.
package com.gprinter.command;

import android.graphics.Bitmap;

import java.util.Vector;

public class CpclCommand {
    public Vector<Byte> command = new Vector<>(4096, 1024);

    public CpclCommand() {
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    /** Starts a page (label) of the given height in dots. */
    public void addInitializePrinter(int height) {
        addUserCommand("! 0 200 200 " + height + " 1\r\n");
    }

    /** Appends a raw command string. */
    public void addUserCommand(String text) {
        GpUtils.add(command, text);
    }

    /** EG: the bitmap at (x, y), width dots wide. */
    public void addEGraphics(int x, int y, int width, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        int[] height = new int[1];
        byte[] rows = GpUtils.toRows(bitmap, width, height);
        int bytesPerRow = Math.max(8, width / 8 * 8) / 8;
        StringBuilder hex = new StringBuilder(rows.length * 2);
        for (byte b : rows) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        addUserCommand("EG " + bytesPerRow + " " + height[0] + " " + x + " " + y + " " + hex + "\r\n");
    }

    /** Fonts of the CPCL TEXT command. */
    public enum TEXT_FONT {
        FONT_8(8),
        FONT_13(13);

        private final int value;

        TEXT_FONT(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}

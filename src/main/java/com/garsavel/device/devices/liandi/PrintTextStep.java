/*
 * Print step that renders its text as either a QR code or a barcode, chosen by mode.
 */
package com.garsavel.device.devices.liandi;

import com.landicorp.android.eptapi.device.Printer;

public final class PrintTextStep implements Printer.Step {
    public final int mode;
    public final String text;

    public PrintTextStep(String text, int mode) {
        this.mode = mode;
        this.text = text;
    }

    @Override
    public final void doPrint(Printer printer) {
        // Only mode 0 gives a QR code; any other value, for example 1 or -1, prints a barcode.
        switch (this.mode) {
            case 0:
                LianDiPrinter.printQrCode(this.text, printer);
                return;
            default:
                LianDiPrinter.printBarCode(this.text, printer);
                return;
        }

    }
}

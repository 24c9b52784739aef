/*
 * Chooses the print task, info getter and info setter for the mode passed to BasePrinterFactory.
 * Mode 1 and mode 2 each get their own singleton task, and any other value falls back to
 * RendererPrinter. The getter and setter are new objects built from the same mode.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

public class PrinterProtocolFactory extends BasePrinterFactory {
    public PrinterProtocolFactory(int mode) {
        super(mode);
    }

    @Override
    public PrintTask createPrintTask() {
        if (mode == 1) {
            return TrimPrinterB.getInstance9();
        } else if (mode == 2) {
            return ThermalPrintTask.getInstance();
        }
        // Covers mode 0 and every value other than 1 and 2.
        return RendererPrinter.getInstance();
    }

    @Override
    public PrinterInfoGetter createInfoGetter() {
        return new DialogCloseListener(mode);
    }

    @Override
    public PrinterInfoSetter createInfoSetter() {
        return new DismissListener(mode);
    }
}

/*
 * Returns the result of UsbPrinter.isPrinterConnected() afresh on each call(); it holds no state.
 */
package com.garsavel.merchantassistant.module.function.print.usb;

import java.util.concurrent.Callable;

public final class UsbPrinterCallable implements Callable {
    @Override
    public final Object call() {
        return UsbPrinter.isPrinterConnected();
    }
}

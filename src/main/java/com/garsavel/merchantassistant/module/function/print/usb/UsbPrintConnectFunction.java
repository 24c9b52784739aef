package com.garsavel.merchantassistant.module.function.print.usb;

import android.hardware.usb.UsbDevice;

import androidx.fragment.app.m0;

import functional.UnaryFunction;

public final class UsbPrintConnectFunction implements UnaryFunction {

    public final UnaryFunction nextFunction;

    public final boolean enabled;

    public final m0 host;

    public final UsbDevice device;

    public final int mode;

    /**
     * Argument order selects the mode. This constructor sets 0, and the one taking host first sets
     * 1.
     */
    public UsbPrintConnectFunction(UsbDevice usbDevice, UnaryFunction unaryFunction, m0 host, boolean enabled) {
        this.mode = 0;
        this.device = usbDevice;
        this.nextFunction = unaryFunction;
        this.host = host;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 expects the Boolean result of the connection check, and mode 1 expects the
        // Throwable from a failed check. Passing the other type throws ClassCastException.
        switch (this.mode) {
            case 0:
                boolean isEnabled = this.enabled;
                return UsbPrinter.onConnectionChecked(this.device, this.nextFunction, this.host, isEnabled, (Boolean) obj);
            default:
                UnaryFunction unaryFunction = this.nextFunction;
                return UsbPrinter.onConnectionCheckFailed(this.host, this.device, this.enabled, unaryFunction, (Throwable) obj);
        }
    }

    /**
     * Same fields as the other constructor, in a different order, giving mode 1.
     */
    public UsbPrintConnectFunction(m0 host, UsbDevice usbDevice, boolean enabled, UnaryFunction unaryFunction) {
        this.mode = 1;
        this.host = host;
        this.device = usbDevice;
        this.enabled = enabled;
        this.nextFunction = unaryFunction;
    }
}

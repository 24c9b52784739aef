/*
 * Bridges a USB connection check to UsbPrinter, holding the device, host activity, enabled flag
 * and next function. The constructor used fixes the mode. The first constructor sets 0, so a
 * Boolean result goes to onConnectionChecked. The second sets 1, so a Throwable goes to
 * onConnectionCheckFailed. Since the two constructors differ only in argument order, reordering
 * the arguments silently selects the other path.
 */
package com.garsavel.merchantassistant.module.function.print.usb;

import android.hardware.usb.UsbDevice;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;

public final class UsbPrintConnectFunction implements Function1 {

    public final Function1 nextFunction;

    public final boolean enabled;

    public final FragmentActivity host;

    public final UsbDevice device;

    public final int mode;

    /**
     * Creates the success handler (mode 0); invoke then expects a Boolean.
     */
    public UsbPrintConnectFunction(UsbDevice usbDevice, Function1 unaryFunction, FragmentActivity host, boolean enabled) {
        this.mode = 0;
        this.device = usbDevice;
        this.nextFunction = unaryFunction;
        this.host = host;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                boolean isEnabled = this.enabled;
                // UsbPrinter's two handlers take the same values in different orders, so each call
                // keeps its own order.
                return UsbPrinter.onConnectionChecked(this.device, this.nextFunction, this.host, isEnabled, (Boolean) obj);
            default:
                Function1 unaryFunction = this.nextFunction;
                return UsbPrinter.onConnectionCheckFailed(this.host, this.device, this.enabled, unaryFunction, (Throwable) obj);
        }
    }

    /**
     * Creates the failure handler (mode 1); invoke then expects a Throwable.
     */
    public UsbPrintConnectFunction(FragmentActivity host, UsbDevice usbDevice, boolean enabled, Function1 unaryFunction) {
        this.mode = 1;
        this.host = host;
        this.device = usbDevice;
        this.enabled = enabled;
        this.nextFunction = unaryFunction;
    }
}

/*
 * Carries a presenter, USB printer, label profile and bitmap into a Function1 so that a later USB
 * event can carry on with a label print. Kind is fixed by which constructor is used, not passed
 * in. The first constructor builds a handler for a newly connected UsbDevice, and the second a
 * handler for a Boolean connection result.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;

import com.garsavel.merchantassistant.module.function.label.LabelProfile;
import com.garsavel.merchantassistant.module.function.print.usb.UsbPrinter;

import kotlin.jvm.functions.Function1;

public final class LabelEditInvoker implements Function1 {
    public final LabelEditPresenter presenter;
    public final LabelProfile profile;
    public final int kind;
    public final Bitmap bitmap;
    public final UsbPrinter printer;

    /**
     * Passing the printer before the profile selects kind 0. The two signatures differ only in
     * argument order, so swapping those two arguments at a call site changes which handler runs.
     */
    public LabelEditInvoker(LabelEditPresenter labelEditPresenter, UsbPrinter usbPrinter, LabelProfile labelProfile, Bitmap bitmap) {
        this.kind = 0;
        this.presenter = labelEditPresenter;
        this.printer = usbPrinter;
        this.profile = labelProfile;
        this.bitmap = bitmap;
    }

    public LabelEditInvoker(LabelEditPresenter labelEditPresenter, LabelProfile labelProfile, UsbPrinter usbPrinter, Bitmap bitmap) {
        this.kind = 1;
        this.presenter = labelEditPresenter;
        this.profile = labelProfile;
        this.printer = usbPrinter;
        this.bitmap = bitmap;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            return LabelEditPresenter.handleUsbDeviceConnected(this.presenter, this.printer, this.profile, this.bitmap, (UsbDevice) obj);
        }
        // Any kind other than 0 lands here, which with these constructors means kind 1. A null
        // Boolean is passed through as is, because it is cast but not unboxed.
        return LabelEditPresenter.startPrintIfConnected(this.presenter, this.profile, this.printer, this.bitmap, (Boolean) obj);
    }
}

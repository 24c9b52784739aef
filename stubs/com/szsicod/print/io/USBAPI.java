// Stand-in for the SICOD printer SDK (com.szsicod.print.io.USBAPI): the USB link to a SICOD printer.
// No printer is here: the link only records its state (a: 0 open, -1 closed).
package com.szsicod.print.io;

import android.content.Context;
import android.hardware.usb.UsbDevice;

public class USBAPI {
    /** Link state: 0 open, -1 closed. */
    public int a = -1;
    private final Context context;
    private final UsbDevice device;

    public USBAPI(Context context, UsbDevice device) {
        this.context = context;
        this.device = device;
    }

    public UsbDevice getDevice() {
        return device;
    }
}

// Stand-in for the Sunmi printer library (com.sunmi.peripheral.printer.InnerPrinterManager): binds the
// built-in printer service. No Sunmi device is here: binding hands over the SunmiPrinterService stand-in,
// which accepts what is sent.
package com.sunmi.peripheral.printer;

import android.content.Context;

public final class InnerPrinterManager {
    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();
    private final SunmiPrinterService service = new SunmiPrinterService();

    private InnerPrinterManager() {
    }

    public static InnerPrinterManager getInstance() {
        return INSTANCE;
    }

    public boolean bindService(Context context, InnerPrinterCallback callback) {
        // onConnected runs before bindService returns, whereas the library binds a service and
        // reports the connection later.
        callback.connected(service);
        return true;
    }
}

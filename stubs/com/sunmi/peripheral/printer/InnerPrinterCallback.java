// Stand-in for the Sunmi printer library (com.sunmi.peripheral.printer.InnerPrinterCallback): told when the
// printer service connects or disconnects.
package com.sunmi.peripheral.printer;

public abstract class InnerPrinterCallback {
    protected abstract void onConnected(SunmiPrinterService service);

    protected abstract void onDisconnected();

    final void connected(SunmiPrinterService service) {
        onConnected(service);
    }
}

// Stand-in for the Gprinter SDK's connection listener (callback.PrinterCallback): the USB port (printer2.UsbPrinter2)
// reports its connection state and the bytes the printer sends back; printer.ConnectionInfo describes the connection.
package callback;

import printer.ConnectionInfo;

public interface PrinterCallback {
    void onConnecting();

    void onCheckCommand();

    void onSuccess(ConnectionInfo printerDevices);

    void onReceive(byte[] data);

    void onFailure();

    void onDisconnect();
}

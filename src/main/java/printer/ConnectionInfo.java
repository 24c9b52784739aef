/*
 * Holds the settings of one printer connection and renders them as a multi-line text summary whose
 * lines depend on the connection method.
 */
package printer;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.gprinter.utils.Command;
import com.gprinter.utils.ConnMethod;

import callback.PrinterCallback;

public final class ConnectionInfo {
    public Context context;
    public ConnMethod method;
    public UsbDevice device;
    public PrinterCallback listener;
    public Command command;

    @Override
    public String toString() {
        UsbDevice usbDevice = this.device;
        ConnMethod connectMethod = this.method;
        // method must be set before toString runs, because both this line and the switch
        // dereference it.
        String header = connectMethod.toString() + "\n";
        switch (connectMethod) {
            case BLUETOOTH:
            case BLE_BLUETOOTH:
                // The Bluetooth, serial-port and network cases print fixed values rather than
                // fields of this object.
                return header + "Name:\tnull\n" + "Mac:\tnull\n";
            case USB:
                // Only the USB case reads device, so it must be non-null here; each id follows its
                // label and is printed again in decimal inside parentheses.
                return header +
                        usbDevice.getDeviceName() +
                        "\n" +
                        "pid:\t" +
                        String.format("", usbDevice.getProductId()) +
                        " (" +
                        usbDevice.getProductId() +
                        ")\n" +
                        "vid:\t" +
                        String.format("", usbDevice.getVendorId()) +
                        " (" +
                        usbDevice.getVendorId() +
                        ")\n";
            case SERIALPORT:
                return header + "Path:\tnull\n" + "BaudRate:\t0\n";
            case UDP:
            case WIFI:
                return header + "ip:\tnull\n" + "port:\t0\n";
            // Methods without a case get only the method-name line.
            default:
                return header;
        }
    }
}

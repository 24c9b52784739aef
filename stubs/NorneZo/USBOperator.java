// Stand-in for the HPRT printer SDK's USB port (NorneZo.USBOperator): the USB manager, device, connection and
// endpoints that the tree's USB receiver fills in when permission is granted, and closing on detach.
package NorneZo;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbManager;

public class USBOperator {
    /** The printer's description read from the device (manufacturer and model). */
    public static String i;
    /** True while the port is open. */
    public static boolean j;

    public UsbManager a_4;
    public UsbDevice b;
    public UsbDeviceConnection c;
    /** Bulk OUT endpoint. */
    public UsbEndpoint f;
    /** Bulk IN endpoint. */
    public UsbEndpoint g_2;
    /** While set, permission results are ignored. */
    public boolean h;

    /** Closes the port: the device went away. */
    public void t() {
        if (c != null) {
            c.close();
            c = null;
        }
        j = false;
    }
}

// Stand-in for the Gprinter SDK (com.gprinter.utils.ConnMethod): how a printer is connected.
package com.gprinter.utils;

public enum ConnMethod {
    BLUETOOTH,
    BLE_BLUETOOTH,
    USB,
    WIFI,
    UDP,
    SERIALPORT
}

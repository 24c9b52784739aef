/*
 * Reads and writes scale connection settings in shared preferences: network address, port, serial
 * port name and baud rate. Every get and set goes through SpHelper at access time, so nothing is
 * cached here.
 */
package com.garsavel.device.config

import prefs.SpHelper

object ScaleConfig {
    @JvmStatic
    var ipAddress: String
        get() = SpHelper.getInstance("").preferences.getString("scale-ip-address", "")
        set(value) = SpHelper.getInstance("").putString("scale-ip-address", value)

    /**
     * Defaults to 8899 when no port has been stored.
     */
    @JvmStatic
    var port: Int
        get() = SpHelper.getInstance("").preferences.getInt("scale-port", 8899)
        set(value) = SpHelper.getInstance("").putInt(value, "scale-port")

    var serialPort: String
        get() = SpHelper.getInstance("").preferences.getString("ScaleCom", "")
        set(value) = SpHelper.getInstance("").putString("ScaleCom", value)

    /**
     * Stored as a string and defaults to "9600" when unset.
     */
    var baudRate: String
        get() = SpHelper.getInstance("").preferences.getString("ScaleBaudRate", "9600")
        set(value) = SpHelper.getInstance("").putString("ScaleBaudRate", value)
}

/*
 * Chooses the printer at construction: an IMinPrinter only when Build.BRAND equals Imin exactly,
 * and an EmptyPrinter otherwise. initInApplication passes the Application on to that printer. The
 * device id is read again from system properties through PrinterCommands on every access.
 */
package com.garsavel.device.devices.imin

import android.app.Application
import android.os.Build
import com.garsavel.device.abs.IDevice
import com.garsavel.device.abs.IPrinter
import com.garsavel.device.devices.EmptyPrinter
import app.printer.PrinterCommands

class IMinDevice : IDevice() {
    override val printer: IPrinter = if (supportPrint()) IMinPrinter() else EmptyPrinter()
    override val deviceId: String
        get() {
            // Double-checked locking creates PrinterCommands.sInstance at most once, before any
            // property is read.
            if (PrinterCommands.sInstance == null) {
                synchronized(PrinterCommands::class.java) {
                    if (PrinterCommands.sInstance == null) {
                        PrinterCommands.sInstance = PrinterCommands(null, 0)
                    }
                }
            }
            // On API 29 and above, ro.serialno is used unless it reads as empty, in which case
            // persist.sys.imin.sn is used. Older versions take Build.SERIAL. A null result is
            // returned as an empty string.
            val serial: String? = if (Build.VERSION.SDK_INT >= 29) {
                if ("" == PrinterCommands.getSystemProperty("ro.serialno")) {
                    PrinterCommands.getSystemProperty("persist.sys.imin.sn")
                } else {
                    PrinterCommands.getSystemProperty("ro.serialno")
                }
            } else {
                Build.SERIAL
            }
            return serial ?: ""
        }

    override fun initInApplication(context: Application) {
        printer.initInApplication(context)
    }

    companion object {
        private fun supportPrint(): Boolean =
            isIMinDevice()

        @JvmStatic
        fun isIMinDevice(): Boolean =
            "Imin" == Build.BRAND

    }
}

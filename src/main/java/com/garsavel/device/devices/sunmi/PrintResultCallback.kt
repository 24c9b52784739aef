/*
 * Logs every result, exception, returned string and run outcome that the printer service reports,
 * under the owning SunmiPrinter's TAG, and passes nothing back to the printer.
 */
package com.garsavel.device.devices.sunmi

import android.util.Log

import com.sunmi.peripheral.printer.InnerResultCallback

internal class PrintResultCallback(private val printer: SunmiPrinter) : InnerResultCallback() {

    override fun onPrintResult(code: Int, msg: String?) {
        Log.i(printer.TAG, "onPrintResult: code: $code, msg:$msg")
    }

    override fun onRaiseException(code: Int, msg: String?) {
        Log.e(printer.TAG, "onRaiseException: code = $code , msg = $msg")
    }

    override fun onReturnString(result: String?) {
        Log.i(printer.TAG, "onReturnString: $result")
    }

    override fun onRunResult(isSuccess: Boolean) {
        Log.i(printer.TAG, "onRunResult: $isSuccess")
    }
}

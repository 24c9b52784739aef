/*
 * Drives the built-in Sunmi printer through its bound service, turning IPrinter calls into service
 * calls with fixed sizes and layouts. initInApplication keeps the Application and binds the
 * service, and the connection callback later sets or clears the service reference. Until the
 * service is connected, every print call is skipped silently, because each one goes through a
 * null-safe run on that reference. All service calls report to one shared PrintResultCallback.
 */
package com.garsavel.device.devices.sunmi

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import com.garsavel.device.abs.IPrinter
import com.garsavel.device.bean.AlignEnum
import com.garsavel.device.bean.FontSizeEnum
import com.sunmi.peripheral.printer.InnerPrinterCallback
import com.sunmi.peripheral.printer.InnerPrinterManager
import com.sunmi.peripheral.printer.SunmiPrinterService

import logging.AppLog

class SunmiPrinter : IPrinter() {

    /**
     * Read by PrintResultCallback as the tag for its log lines.
     */
    val TAG = "SunmiPrinter"

    /**
     * Assigned and cleared only by connection. Null means the service is not yet bound or has
     * disconnected.
     */
    private var sunmiPrinter: SunmiPrinterService? = null

    /**
     * Created on the first print call and shared by all later ones.
     */
    private val printResultCallback by lazy { PrintResultCallback(this) }

    /**
     * Assigned in initInApplication. Calling initPrint before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var app: Application

    /**
     * Line width in characters that columns are split from. The widths 12 and 20 in the two-column
     * appendText add up to it.
     */
    private val pagerWidth = 32

    private val connection = object : InnerPrinterCallback() {
        override fun onConnected(service: SunmiPrinterService) {
            Log.i(TAG, "onServiceConnected: 连接服务")
            this@SunmiPrinter.sunmiPrinter = service
        }

        override fun onDisconnected() {
            Log.i(TAG, "onServiceConnected: 断开服务")
            this@SunmiPrinter.sunmiPrinter = null
        }
    }

    override fun appendBarCode(content: String) {
        sunmiPrinter?.run {
            setAlignment(convertAlignment(AlignEnum.LEFT), printResultCallback)
            // The barcode arguments are fixed and are not taken from the caller. Alignment is
            // always forced to left first.
            printBarCode(content, 8, 100, 1, 2, printResultCallback)
        }
    }

    override fun appendLabel(contents: Array<String>, fontSize: FontSizeEnum, align: AlignEnum) {
        sunmiPrinter?.run {
            setAlignment(convertAlignment(align), printResultCallback)
            setFontSize(convertFontSize(fontSize), printResultCallback)
            // Integer split of the 32-character width. For example, 3 columns get 10 each, leaving
            // 2 unused. An empty array divides by zero and throws ArithmeticException.
            val colWidth = pagerWidth / contents.size
            printColumnsText(
                contents,
                IntArray(contents.size).apply { fill(colWidth) },
                IntArray(contents.size).apply { fill(convertAlignment(align)) },
                printResultCallback
            )
        }
    }

    override fun appendQRCode(content: String) {
        sunmiPrinter?.run {
            printQRCode(content, 4, 3, printResultCallback)
        }
    }

    override fun appendText(content: String?, fontSize: FontSizeEnum, align: AlignEnum) {
        sunmiPrinter?.run {
            setAlignment(convertAlignment(align), printResultCallback)
            setFontSize(convertFontSize(fontSize), printResultCallback)
            // Null content prints an empty line. The appended newline ends the line on each call.
            printText("${content ?: ""}\n", printResultCallback)
        }
    }

    override fun appendText(
        left: String?,
        right: String?,
        fontSize: FontSizeEnum,
        align: AlignEnum
    ) {
        sunmiPrinter?.run {
            setAlignment(convertAlignment(align), printResultCallback)
            setFontSize(convertFontSize(fontSize), printResultCallback)
            printColumnsText(
                arrayOf(left, right),
                intArrayOf(12, 20),
                IntArray(2).apply { fill(convertAlignment(align)) },
                printResultCallback
            )
        }
    }

    override fun cutPage() {
    }

    override fun getPrinterMode(): Int {
        sunmiPrinter?.run {
            // Inside run, printerMode is the service's mode. Without a service, the base class's
            // value is returned instead.
            return printerMode
        }
        return super.getPrinterMode()
    }

    override fun initInActivity(context: Activity) {
    }

    override fun initInApplication(context: Application) {
        app = context
        initPrinter(context)
    }

    override fun initPrint() {
        // Rebinds only if no service is held, for example after onDisconnected.
        initPrinter(app)
    }

    override fun labelLocate() {
        sunmiPrinter?.run {
            // Calls the service's labelLocate, not this override, because run makes the service
            // the innermost receiver. labelOutput below resolves the same way.
            labelLocate()
        }
    }

    override fun labelOutput() {
        sunmiPrinter?.run {
            labelOutput()
        }
    }

    override fun lineWrap(line: Int) {
        sunmiPrinter?.run {
            lineWrap(line, printResultCallback)
        }
    }

    override fun printBitmap(data: Bitmap?, align: AlignEnum) {
        // A null bitmap prints nothing.
        data ?: return
        sunmiPrinter?.run {
            // Same left 0, center 1, right 2 mapping as convertAlignment.
            setAlignment(
                when (align) {
                    AlignEnum.LEFT -> 0
                    AlignEnum.CENTER -> 1
                    AlignEnum.RIGHT -> 2
                },
                printResultCallback
            )
        }
        sunmiPrinter?.printBitmap(data, printResultCallback)
        // Calls this class's lineWrap, not the service's, because it runs outside run. It feeds
        // one line after the bitmap.
        lineWrap(1)
        startPrint()
    }

    override fun sendRawData(command: ByteArray) {
        sunmiPrinter?.run {
            sendRAWData(command, printResultCallback)
        }
    }

    override fun startPrint() {
    }

    /**
     * Sizes passed to setFontSize for each FontSizeEnum value.
     */
    private fun convertFontSize(fontSize: FontSizeEnum): Float = when (fontSize) {
        FontSizeEnum.SMALL -> 12f
        FontSizeEnum.NORMAL -> 24f
        FontSizeEnum.LARGE -> 36f
    }

    /**
     * Codes passed to setAlignment and to the per-column alignments of printColumnsText.
     */
    private fun convertAlignment(align: AlignEnum): Int = when (align) {
        AlignEnum.LEFT -> 0
        AlignEnum.CENTER -> 1
        AlignEnum.RIGHT -> 2
    }

    private fun initPrinter(context: Context) {
        // Binding is skipped while a service is held. The service arrives later through
        // connection.onConnected.
        if (sunmiPrinter == null) try {
            val ret = InnerPrinterManager.getInstance().bindService(context, connection)
            if (!ret) {
                // A false return from bindService, like an exception below, is only logged and
                // leaves the printer unbound.
                AppLog.log("设备不支持打印模块")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.log("设备打印模块连接失败")
        }
    }
}

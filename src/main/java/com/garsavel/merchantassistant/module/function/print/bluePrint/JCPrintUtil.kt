/*
 * Keeps one Bluetooth connection to the label printer and drives an image print job over it
 * through the SDK. Calls go in this order: connectBluetoothPrinter, setTotalPrintQuantity,
 * startPrintJob, commitImageData once per page, endPrintJob, then close. The connection, callback,
 * page counter and total quantity live in this single object, so every caller shares them.
 */
package com.garsavel.merchantassistant.module.function.print.bluePrint

import android.graphics.Bitmap
import com.melbebex.www.jcprintersdk.BluetoothConnection
import com.melbebex.www.jcprintersdk.ImagePrintTask
import com.melbebex.www.jcprintersdk.PageTask
import com.melbebex.www.jcprintersdk.SettingsPrinterInfoSetter
import com.melbebex.www.jcprintersdk.callback.PrintCallback
import com.melbebex.www.jcprintersdk.printerInterface.PrintTask

/**
 * 精臣标签打印机：蓝牙连接与打印任务，转交给精臣 SDK。
 * Pages are bitmaps sized in mm at 11.81 dots per mm, so the SDK's image task prints them.
 */
object JCPrintUtil {

    private var connectedType = -1
    private var connection: BluetoothConnection? = null
    private var callback: PrintCallback? = null
    private var totalQuantity = 1
    private var pageIndex = 0
    /**
     * Fetched from the SDK singleton on every access rather than stored.
     */
    private val printTask: PrintTask
        get() = ImagePrintTask.getInstance()

    @JvmStatic
    fun getInstance(): JCPrintUtil = this

    @JvmStatic
    fun setConnectedType(type: Int) {
        connectedType = type
    }

    /**
     * @return 0 连接成功，-1 连接失败
     */
    @JvmStatic
    fun connectBluetoothPrinter(address: String?): Int {
        if (address.isNullOrEmpty()) {
            return -1
        }
        // Any earlier connection is dropped first, even if the new one then fails.
        close()
        val bluetoothConnection = BluetoothConnection(address)
        if (!bluetoothConnection.connect()) {
            return -1
        }
        connection = bluetoothConnection
        // 0 marks a Bluetooth connection; close() puts -1 back.
        connectedType = 0
        return 0
    }

    @JvmStatic
    fun close() {
        connection?.disconnect()
        connection = null
        connectedType = -1
    }

    fun setTotalPrintQuantity(quantity: Int) {
        totalQuantity = quantity
        printTask.setTotalQuantityOfPrints(quantity)
    }

    /**
     * Sends density, paper type and print mode, opens the job, then asks the caller for page 1
     * through onBufferFree.
     */
    fun startPrintJob(density: Int, paperType: Int, printMode: Int, printCallback: PrintCallback) {
        val conn = connection
        // With no open connection, the callback gets error -1 and no job settings are sent.
        if (conn == null || !conn.isConnected) {
            printCallback.onError(-1)
            return
        }
        callback = printCallback
        pageIndex = 0
        val setter = SettingsPrinterInfoSetter(1)
        setter.setPrinterDensity(density.toString(), density, conn.outputStream, conn.inputStream, null)
        setter.setLabelType(paperType, null, conn.outputStream, conn.inputStream, null)
        setter.setPrintMode(printMode, conn.outputStream, conn.inputStream, null)
        printTask.startJob(printCallback, conn.inputStream, conn.outputStream)
        // Asks for page 1 right away, with the quantity from setTotalPrintQuantity, or 1 if that
        // was never called.
        printCallback.onBufferFree(1, totalQuantity)
    }

    fun endPrintJob(): Boolean {
        val conn = connection ?: return false
        return printTask.endJob(conn.outputStream, conn.inputStream, callback)
    }

    /**
     * Width and height are in mm; the page is printed quantity times. RFID data is not written.
     */
    fun commitImageData(rotation: Int, bitmap: Bitmap, width: Float, height: Float, quantity: Int,
                        marginTop: Int, marginLeft: Int, marginBottom: Int, marginRight: Int, rfid: String?) {
        // When the SDK returns no page data, nothing is committed and the page number does not
        // advance.
        val data = printTask.generatePageData(rotation, bitmap, width, height, 0,
            marginTop, marginLeft, marginBottom, marginRight) ?: return
        // Pages are numbered from 1 within a job, because startPrintJob resets the counter to 0.
        pageIndex++
        val pageTask = PageTask(pageIndex, bitmap, quantity)
        pageTask.data = data
        printTask.commitData(pageTask, "", "")
    }
}

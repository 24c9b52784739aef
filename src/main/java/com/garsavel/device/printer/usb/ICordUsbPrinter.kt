/*
 * Wraps one shared PrinterManager behind a lock on this object. connect lazily creates the manager
 * through initialize, builds a USBAPI for the given device and opens it. print goes ahead only
 * while the manager reports a connection. release closes and forgets both the manager and the
 * USBAPI, and reconnect is release followed by connect. Errors are logged and turned into false
 * results, except in initialize, which rethrows.
 */
package com.garsavel.device.printer.usb

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Matrix
import android.hardware.usb.UsbDevice
import com.garsavel.device.KMDeviceManager
import com.szsicod.print.io.USBAPI
import logging.AppLog
import printer3.PrinterManager

// 代表研科USB打印机类
object ICordUsbPrinter {

    private const val TAG = "ICordUsbPrinter"

    private var printer: PrinterManager? = null
    private var isInitialized = false
    private var usbApi: USBAPI? = null

    // 默认参数常量
    private const val DEFAULT_WIDTH_MM = 64
    private const val DEFAULT_HEIGHT_MM = 35
    private const val DEFAULT_DENSITY = 15

    /**
     * 初始化打印机
     */
    private fun initialize() {
        // This check runs without the lock, and the same check is repeated inside synchronized so
        // that two callers cannot both create the manager. Entering the lock again from connect
        // works because JVM monitors are reentrant.
        if (printer != null && isInitialized) return

        synchronized(this) {
            if (printer == null || !isInitialized) {
                try {
                    KMDeviceManager.application
                    printer = PrinterManager.getInstance()
                    isInitialized = true
                    AppLog.info("$TAG: 研科打印机实例创建成功")
                } catch (e: Exception) {
                    AppLog.error("$TAG: 研科打印机实例创建失败: ${e.message}")
                    // Rethrown so that the catch in connect turns the failure into a false result.
                    throw e
                }
            }
        }
    }

    /**
     * 连接打印机
     * @param activity Activity
     * @param usbDevice USB 设备对象
     * @return 是否连接成功
     */
    fun connect(activity: Activity, usbDevice: UsbDevice): Boolean {
        AppLog.info("$TAG: connect target=${usbDevice.deviceName}|vid=${usbDevice.vendorId}|pid=${usbDevice.productId}|sn=${usbDevice.serialNumber}|activity=${activity.javaClass.simpleName}")
        synchronized(this) {
            try {
                initialize()
                // 已连接且资源存在，直接返回
                if (usbApi != null && printer?.isConnected() == true) {
                    AppLog.info("$TAG: 打印机已连接")
                    return true
                }

                usbApi = USBAPI(activity, usbDevice)
                printer?.open(usbApi!!)

                AppLog.info("$TAG: 打印机连接完成")
                return true
            } catch (e: Exception) {
                AppLog.error("$TAG: 打印机连接失败: ${e.message}")
                return false
            }
        }
    }

    /**
     * 检查打印机是否已连接
     * @return 是否已连接
     */
    fun isConnect(): Boolean {
        return printer?.isConnected() == true
    }

    /**
     * 打印 Bitmap
     * @param bitmap 要打印的位图
     * @param density 打印密度，默认 15
     * @param widthMm 标签宽度（毫米），默认 64
     * @param heightMm 标签高度（毫米），默认 35
     * @return 是否打印成功
     */
    fun print(
        bitmap: Bitmap,
        density: Int = DEFAULT_DENSITY,
        widthMm: Int = DEFAULT_WIDTH_MM,
        heightMm: Int = DEFAULT_HEIGHT_MM
    ): Boolean {
        // This check runs before any bitmap work, so nothing is allocated while disconnected.
        if (!isConnect()) {
            AppLog.error("$TAG: 打印机未连接，无法打印")
            return false
        }

        var scaledBitmap: Bitmap? = null
        return try {
            // 按 496 像素宽度等比缩放
            val scale = 496f / bitmap.width

            // Both axes are scaled by the same factor. For example, a 992×700 bitmap gives scale
            // 0.5 and a 496×350 result.
            val matrix = Matrix()
            matrix.postScale(scale, scale)
            scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

            PrinterManager.setDensity(density)
            // With the default values, the sizes are sent as "64 mm" and "35 mm".
            PrinterManager.printLabelSize("${widthMm} mm", "${heightMm} mm")
            PrinterManager.printBitmap(scaledBitmap)
            PrinterManager.printTestPage()

            AppLog.info("$TAG: 打印完成")
            true
        } catch (e: Exception) {
            AppLog.error("$TAG: 打印失败: ${e.message}")
            false
        } finally {
            // This runs after success or failure, so the scaled bitmap is recycled on every path
            // that created it.
            scaledBitmap?.recycle()
        }
    }

    /**
     * 重新初始化打印机
     */
    fun reconnect(activity: Activity, usbDevice: UsbDevice): Boolean {
        AppLog.info("$TAG: 开始重新初始化")
        AppLog.info("$TAG: reconnect target=${usbDevice.deviceName}|vid=${usbDevice.vendorId}|pid=${usbDevice.productId}|sn=${usbDevice.serialNumber}|activity=${activity.javaClass.simpleName}")

        // 先释放旧资源
        release()

        // 重新连接
        return connect(activity, usbDevice)
    }

    /**
     * 释放资源
     */
    fun release() {
        synchronized(this) {
            try {
                // If close throws, the assignments below are skipped. The manager, the USBAPI and
                // isInitialized then stay set until a later release succeeds.
                printer?.close()
                usbApi = null
                printer = null
                isInitialized = false
                AppLog.info("$TAG: 研科打印机资源释放成功")
            } catch (e: Exception) {
                AppLog.error("$TAG: 研科打印机资源释放异常: ${e.message}")
            }
        }
    }
}

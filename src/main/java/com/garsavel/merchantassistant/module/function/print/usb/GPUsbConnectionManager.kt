/*
 * Connects a GP USB printer off the main thread and reports a single boolean on the main thread.
 * connectDevice wraps performConnection in an RxJava Observable that runs on the io scheduler, has
 * a 3-second timeout and delivers on the main thread; any error, including the timeout, becomes
 * false. performConnection closes an existing session, builds a ConnectionInfo, calls
 * GPUsbPrinter.connect and then polls GPUsbPrinter.getConnectState. The listener it attaches only
 * logs, so the result comes from polling and not from the callbacks.
 */
package com.garsavel.merchantassistant.module.function.print.usb

import android.hardware.usb.UsbDevice
import callback.PrinterCallback
import com.gprinter.utils.Command
import com.gprinter.utils.ConnMethod
import com.garsavel.device.KMDeviceManager
import com.garsavel.device.printer.usb.GPUsbPrinter
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighConfig
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging.AppLog
import printer.ConnectionInfo
import java.util.concurrent.TimeUnit

/**
 * USB设备连接管理器
 * 负责USB设备连接逻辑
 */
object GPUsbConnectionManager {

    /**
     * 连接USB设备
     */
    fun connectDevice(usbDevice: UsbDevice, callback: (Boolean) -> Unit): Disposable {
        // The 3-second timeout covers the whole callable: the 500 ms close wait plus up to 3
        // seconds of polling. A slow connect can therefore reach the error branch and report
        // false. The returned Disposable lets the caller cancel before the callback fires.
        return Observable.fromCallable { performConnection(usbDevice) }
                .subscribeOn(Schedulers.io())
                .timeout(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    // 成功回调
                    AppLog.info("USB连接结果: $result")
                    callback.invoke(result!!)
                }, { error ->
                    // 异常回调
                    AppLog.error("USB连接异常: ${error.message}")
                    // The timeout is the main source of this branch, because performConnection
                    // catches its own exceptions and returns false.
                    callback.invoke(false)
                })
    }

    /**
     * 创建连接回调
     */
    private fun createConnectionCallback(): PrinterCallback {
        // Every method only writes a log line. None of them changes state or feeds the boolean
        // result.
        return object : PrinterCallback {
            override fun onSuccess(printerDevices: ConnectionInfo?) {
                AppLog.info("USB设备连接成功: $printerDevices")
            }

            override fun onFailure() {
                AppLog.error("USB设备连接失败")
            }

            override fun onReceive(data: ByteArray?) {
                AppLog.info("USB设备接收数据: ${data?.size}")
            }

            override fun onDisconnect() {
                AppLog.warn("USB设备断开连接")
            }

            override fun onConnecting() {
                AppLog.info("USB设备连接中...")
            }

            override fun onCheckCommand() {
                AppLog.info("USB设备检查命令中...")
            }
        }
    }

    /**
     * 执行USB设备连接
     */
    private fun performConnection(usbDevice: UsbDevice): Boolean {
        return try {
            AppLog.info("开始连接USB设备: $usbDevice")

            // 检查设备是否已经连接
            if (GPUsbPrinter.getConnectState()) {
                AppLog.info("设备已连接，先断开")
                // Closing first means the new ConnectionInfo does not attach on top of a live
                // session.
                GPUsbPrinter.close()
                Thread.sleep(500) // 等待断开完成
            }

            // 创建连接参数
            val connectionInfo = ConnectionInfo().apply {
                method = ConnMethod.USB
                device = usbDevice
                context = KMDeviceManager.application
                listener = createConnectionCallback()
                // A labelPrintCommand of 0 selects TSC label commands; any other value selects
                // ESC.
                command = if (FreshWeighConfig.labelPrintCommand == 0) {
                    Command.TSC
                } else {
                    Command.ESC
                }
            }

            // 开始连接
            GPUsbPrinter.connect(connectionInfo)

            // 等待连接建立
            var attempts = 0
            val maxAttempts = 6 // 最多等待3秒

            // The loop exits as soon as the printer reports connected. For example, if it connects
            // during the second sleep, the method returns after about 1 second instead of 3.
            while (attempts < maxAttempts && !GPUsbPrinter.getConnectState()) {
                Thread.sleep(500)
                attempts++
            }

            // The state is re-read after the loop, so both exit paths return the real current
            // state.
            val isConnected = GPUsbPrinter.getConnectState()
            AppLog.info("连接最终状态: $isConnected")
            isConnected

        } catch (e: Exception) {
            AppLog.error("USB连接过程中发生异常: ${e.message}")
            // Any exception during close, sleep or connect is turned into a failed connection
            // rather than propagated.
            false
        }
    }
}

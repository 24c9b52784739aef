/*
 * Finds, connects and sends data to USB receipt printers through two drivers, ICordUsbPrinter and
 * GPUsbPrinter. A device comes from getPrinter, which lists devices that pass checkUsbDevicePidVid
 * and asks the user to pick one when several match. connectUsbDevice first obtains USB permission,
 * then checks the current connection in the background and reuses it only when connectedDeviceKey
 * matches the target; otherwise it clears state and reconnects with the driver that isICordPrinter
 * selects. connectedDeviceKey and connectionDisposable are shared state that only successful
 * connections set, and cleanup or close clears them. After connecting, GP printers take byte data
 * through sendData and ICord printers take bitmaps through sendDataForICord.
 */
package com.garsavel.merchantassistant.module.function.print.usb

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import androidx.fragment.app.FragmentActivity
import com.garsavel.device.printer.usb.GPUsbPrinter
import com.garsavel.device.printer.usb.ICordUsbPrinter
import com.garsavel.merchantassistant.ui.dialog.ItemSelectDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.util.CommonUtils
import logging.AppLog
import com.blankj.utilcode.util.Utils
import java.util.Vector
import java.util.concurrent.TimeUnit

object UsbPrinter {

    /**
     * Two vendor/product pairs that isICordPrinter treats as ICord hardware even when the
     * manufacturer name does not match.
     */
    private const val ICORD_VID_1 = 0x32D7
    private const val ICORD_PID_1 = 0x02
    private const val ICORD_VID_2 = 0x20D1
    private const val ICORD_PID_2 = 0x7007


    /**
     * The result goes only to callback, never as a return value; false means permission was
     * denied, the authorization type was not recognised, or requestPermission threw synchronously.
     */
    fun connectUsbDevice(activity: FragmentActivity, usbDevice: UsbDevice, callback: (Boolean) -> Unit) {
        AppLog.info("UsbPrinter: 开始USB设备连接流程")

        val deviceName = usbDevice.deviceName
        val vid = usbDevice.vendorId
        val pid = usbDevice.productId
        val serialNumber = usbDevice.serialNumber
        val activityName = activity.javaClass.simpleName

        AppLog.info("UsbPrinter: connectUsbDevice target=$deviceName|vid=$vid|pid=$pid|sn=$serialNumber|activity=$activityName")

        try {
            UsbPermissionManager.requestPermission(activity, usbDevice) { allow: Boolean, type: String ->
                AppLog.info("UsbPrinter: 授权结果: hasPermission=$allow, authorizationType=$type")
                if (!allow) {
                    AppLog.error("UsbPrinter: USB权限获取失败")
                    callback.invoke(false)
                } else when (type) {
                    "OLD", "NEW" -> {
                        val isICordPrinter = isICordPrinter(usbDevice)
                        handleDeviceConnection(activity, usbDevice, isICordPrinter, callback)
                    }

                    else -> {
                        AppLog.error("UsbPrinter: 未知授权类型: $type")
                        callback.invoke(false)
                    }
                }
            }

        } catch (e: Exception) {
            AppLog.error("UsbPrinter: USB设备连接过程中发生异常: ${e.message}")
            callback.invoke(false)
        }
    }

    /**
     * 处理设备连接逻辑（统一研科和GP打印机的连接逻辑）
     */
    @SuppressLint("CheckResult")
    private fun handleDeviceConnection(
        activity: FragmentActivity,
        device: UsbDevice,
        isICord: Boolean = false,
        callback: (Boolean) -> Unit
    ) {
        // The status check runs on the io thread with a 2 second limit, and its result is
        // delivered on the main thread for as long as the activity's lifecycle allows.
        val lifecycleScope = CommonUtils.bindToLifecycle(
            checkDeviceConnectionAsync().observeOn(AndroidSchedulers.mainThread()), activity
        )

        // A connection is reused only if some printer is connected and its stored key equals the
        // target's; a live connection to another device is torn down and replaced.
        lifecycleScope.subscribe({ isConnected ->
            if (isConnected && isSameConnectedDevice(device)) {
                AppLog.info("UsbPrinter: 目标设备已连接，直接使用")
                callback.invoke(true)
            } else {
                if (isConnected) {
                    AppLog.info("UsbPrinter: 当前已有连接但目标设备不一致，准备切换|current=$connectedDeviceKey|target=${buildDeviceKey(device)}")
                }
                performReconnection(activity, device, isICord, callback)
            }
        }, { th ->
            AppLog.error("UsbPrinter: 检查连接状态失败，直接尝试重连: ${th.message}")
            // A failed status check is treated like "not connected", so the caller still gets a
            // reconnect attempt instead of an error.
            performReconnection(activity, device, isICord, callback)
        })
    }

    private fun performReconnection(
        activity: Activity,
        usbDevice: UsbDevice,
        isICord: Boolean,
        newCall: (Boolean) -> Unit
    ) {
        AppLog.info("UsbPrinter: 开始重连设备")
        // cleanup runs before connecting, so if the new attempt fails connectedDeviceKey stays
        // null and the next call will not treat any device as already connected.
        cleanup()

        if (isICord) {
            // The ICord path is synchronous: reconnect is called, then isConnect is read right
            // away to decide the result.
            ICordUsbPrinter.reconnect(activity, usbDevice)
            val isConnect = ICordUsbPrinter.isConnect()
            if (isConnect) {
                connectedDeviceKey = buildDeviceKey(usbDevice)
            }
            AppLog.info("UsbPrinter: 研科打印机重连结果: $isConnect")
            newCall.invoke(isConnect)
        } else {
            // The GP path finishes asynchronously; its Disposable is kept so the next cleanup or
            // close can dispose of it.
            connectionDisposable = GPUsbConnectionManager.connectDevice(usbDevice) { success ->
                if (success) connectedDeviceKey = buildDeviceKey(usbDevice)
                newCall.invoke(success)
            }
        }
    }

    // 管理连接的设备标识，避免重复连接同一设备
    private var connectedDeviceKey: String? = null
    private var connectionDisposable: Disposable? = null

    // 异步检查连接状态，2秒超时或异常时视为未连接
    fun checkDeviceConnectionAsync(): Observable<Boolean> {
        return Observable.fromCallable {
            // ICord is checked first and GP only if ICord reports no connection; the result does
            // not say which driver is connected.
            ICordUsbPrinter.isConnect() || GPUsbPrinter.getConnectState()
        }.subscribeOn(
            Schedulers.io()
        ).timeout(
            2, TimeUnit.SECONDS
        ).onErrorReturn {
            AppLog.error("UsbPrinter: 异步检查连接状态超时或异常: ${it.message}")
            false
        }
    }

    private fun isSameConnectedDevice(usbDevice: UsbDevice): Boolean =
        connectedDeviceKey == buildDeviceKey(usbDevice)

    /**
     * Every attached device is logged before filtering, which helps when a printer fails to match.
     */
    fun getPrinterDevices(): List<UsbDevice> {
        val mUsbManager =
            Utils.getApp().getSystemService(Context.USB_SERVICE) as UsbManager
        val deviceList: HashMap<String, UsbDevice> = mUsbManager.deviceList
        val mDevices = deviceList.values

        for (dev in mDevices) {
            AppLog.debug("Usb: 设备名称=${dev.deviceName}, 设备ID=${dev.deviceId}, 设备PID=${dev.productId}, 设备VID=${dev.vendorId}")
        }

        val filteredDevices = mDevices.filter { dev ->
            checkUsbDevicePidVid(dev)
        }

        for (dev in filteredDevices) {
            val deviceName = dev.deviceName
            val deviceId = dev.deviceId
            val productId = dev.productId
            val vendorId = dev.vendorId
            AppLog.debug("UsbPrinter: 设备名称=$deviceName, 设备ID=$deviceId, 设备PID=$productId, 设备VID=$vendorId")
        }

        AppLog.debug("UsbPrinter: 总设备数=${deviceList.size}, 打印机设备数=${filteredDevices.size}")
        return filteredDevices
    }

    /**
     * Explicit vendor/product pairs are tried first, then ICord detection. Any other device
     * matches only if its first interface has class 7, so a device whose printer interface is not
     * at index 0 is rejected.
     */
    private fun checkUsbDevicePidVid(dev: UsbDevice): Boolean {
        val pid = dev.productId
        val vid = dev.vendorId

        return when {
            vid == 0x0172 && pid == 0x1203 -> true
            isICordPrinter(dev) -> true

            vid == 0x8866 && pid == 0x0100 -> true
            vid == 0x0471 && pid == 0x0055 -> true
            vid == 0x1A86 && pid == 0x7584 -> true
            vid == 0x6868 && pid == 0x0100 -> true
            vid == 0x6868 && pid == 0x0200 -> true
            vid == 0x6868 && pid == 0x0600 -> true
            vid == 0x6868 && pid == 0x0300 -> true
            vid == 0x6868 && pid == 0x0400 -> true
            vid == 0x6868 && pid == 0x0500 -> true
            vid == 0x4B43 && pid == 0x3538 -> true

            else -> {
                // 接口类型 7 为 USB 打印机类
                if (dev.interfaceCount > 0) {
                    val usbInterface: UsbInterface = dev.getInterface(0)
                    usbInterface.interfaceClass == 7
                } else false
            }
        }
    }

    /**
     * Joins name, decimal vendor id, product id and serial with underscores; for example
     * "/dev/bus/usb/001/004", 1234, 5 and no serial give "/dev/bus/usb/001/004_1234_5_null".
     */
    private fun buildDeviceKey(usbDevice: UsbDevice): String =
        usbDevice.deviceName + "_" + usbDevice.vendorId + "_" + usbDevice.productId + "_" + usbDevice.serialNumber

    /**
     * 是否有能用的USB打印机设备
     */
    fun isDeviceConnected(): Boolean {
        // The inner try keeps a GP state failure from hiding an ICord connection; the outer one
        // turns any other failure into false.
        try {
            return ICordUsbPrinter.isConnect() || try {
                GPUsbPrinter.getConnectState()
            } catch (e: Exception) {
                AppLog.warn("UsbPrinter: 获取GP打印机状态失败: ${e.message}")
                false
            }
        } catch (e: Exception) {
            AppLog.error("UsbPrinter: 检查设备连接状态异常: ${e.message}")
            return false
        }
    }

    fun getPrinter(
        aty: Activity,
        call: (UsbDevice?) -> Unit
    ) {
        val devices = getPrinterDevices()
        // getPrinterDevices already applies this filter, so this pass keeps the same list.
        val filteredDevicesList = devices.filter { device: UsbDevice ->
            return@filter checkUsbDevicePidVid(device)
        }
        AppLog.debug("UsbPrinter: 过滤后的打印机列表=$filteredDevicesList")
        // No match gives null, a single match is returned without asking, and two or more open a
        // selection dialog.
        if (filteredDevicesList.isEmpty()) {
            call.invoke(null)
        } else if (filteredDevicesList.size == 1) {
            call.invoke(filteredDevicesList.first())
        } else {
            ItemSelectDialog(
                aty,
                "请选择打印机",
                filteredDevicesList.associateBy({ it.deviceName }, { it }),//设备名称 设备唯一对象
                object : ItemSelectDialog.OnItemSelectCall<UsbDevice> {
                    override fun onItemSelected(item: UsbDevice) {
                        call.invoke(item)
                    }
                }
            ).show()
        }
    }

    //发送数据
    fun sendData(data: Vector<Byte>): Observable<Boolean> {
        // Only GPUsbPrinter is used here; the send runs on the io thread and the boolean result is
        // delivered on the main thread.
        return Observable.just(
            data
        ).subscribeOn(
            Schedulers.io()
        ).map {
            AppLog.info("UsbPrinter: 当前打印机连接状态: ${GPUsbPrinter.getConnectState()}")
            val success = GPUsbPrinter.sendDataToPrinter(data)
            AppLog.info("UsbPrinter: dataSize=${data.size}，发送数据结果=$success")
            success
        }.observeOn(
            AndroidSchedulers.mainThread()
        )
    }

    /**
     * Runs on the caller's thread and returns false without printing when ICord reports no
     * connection.
     */
    fun sendDataForICord(bitmap: Bitmap): Boolean {
        val isConnected = ICordUsbPrinter.isConnect()
        return if (isConnected) {
            ICordUsbPrinter.print(bitmap)
        } else {
            AppLog.error("UsbPrinter: 研科打印机未连接")
            false
        }
    }


    fun isICordPrinter(usbDevice: UsbDevice): Boolean {//区分其他品牌兼容
        val manufacturerName = usbDevice.manufacturerName
        // A manufacturer name containing "ICOD" in any case is enough; only if that is missing or
        // does not match are the vendor/product pairs compared.
        if (!manufacturerName.isNullOrEmpty() && manufacturerName.contains("ICOD", true)) {
            return true
        }
        val productId = usbDevice.productId
        val vendorId = usbDevice.vendorId
        return (vendorId == ICORD_VID_1 && productId == ICORD_PID_1) ||
                (vendorId == ICORD_VID_2 && productId == ICORD_PID_2)
    }

    /**
     * Releases both drivers whichever one is in use; GP close is queued on its thread pool, so it
     * may still be running when this method returns.
     */
    fun close() {
        cleanup()
        connectedDeviceKey = null
        ICordUsbPrinter.release()
        GPUsbPrinter.ThreadPoolManager.getInstance().addTask { GPUsbPrinter.close() }
    }

    /**
     * Disposes the pending GP connection subscription, if there is one, and forgets the connected
     * key so that no device counts as already connected.
     */
    private fun cleanup() {
        connectionDisposable?.dispose()
        connectionDisposable = null
        connectedDeviceKey = null
    }

}

/*
 * Obtains Android USB permission for a device and reports it through callback(granted, source). If
 * UsbManager already grants access, it answers at once with OLD. Otherwise it registers a one-shot
 * broadcast receiver for a private action and calls requestPermission with a PendingIntent for
 * that action. The receiver unregisters itself and answers with NEW. The source string lets
 * callers tell a permission that already existed from one just granted by the system dialog.
 */
package com.garsavel.merchantassistant.module.function.print.usb

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import logging.AppLog

/**
 * USB权限管理器
 * 负责USB设备权限申请逻辑
 */
object UsbPermissionManager {

    /**
     * The same action string builds both the IntentFilter and the PendingIntent's Intent, so the
     * system's reply matches the receiver.
     */
    private const val ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION"

    // 权限状态常量
    const val NEW = "NEW"
    /**
     * OLD marks a permission that already existed; NEW marks the result of a fresh request or of a
     * failure while requesting.
     */
    const val OLD = "OLD"

    /**
     * 请求USB设备权限
     */
    fun requestPermission(
            activity: Activity,
            usbDevice: UsbDevice,
            callback: (Boolean, String) -> Unit
    ) {
        // 检查是否已经有权限
        val usbManager = activity.getSystemService(Context.USB_SERVICE) as UsbManager
        if (usbManager.hasPermission(usbDevice)) {
            AppLog.info("USB设备已有权限")
            callback.invoke(true, OLD)
            return
        }

        AppLog.info("开始申请USB权限")

        // 创建权限广播接收器
        val permissionReceiver = createPermissionReceiver(activity) { granted ->
            callback.invoke(granted, NEW)
        }

        // 注册广播接收器
        val filter = IntentFilter(ACTION_USB_PERMISSION)
        try {
            // The receiver-flag overload exists only from API 33. RECEIVER_NOT_EXPORTED stops
            // other apps from sending this action to the receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(permissionReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                activity.registerReceiver(permissionReceiver, filter)
            }

            // 请求权限
            val permissionIntent = PendingIntent.getBroadcast(
                activity, 0,
                Intent(ACTION_USB_PERMISSION).setPackage(activity.packageName),
                PendingIntent.FLAG_MUTABLE
            )
            // This returns at once; the answer arrives later in the registered receiver's
            // onReceive.
            usbManager.requestPermission(usbDevice, permissionIntent)

        } catch (e: Exception) {
            AppLog.error("USB权限申请失败: ${e.message}")
            // Registration or request failures are reported as a denied NEW request.
            callback.invoke(false, NEW)
        }
    }

    /**
     * 创建权限广播接收器
     */
    private fun createPermissionReceiver(
            activity: Activity,
            onPermissionResult: (Boolean) -> Unit
    ) = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra counts as denied. The device extra is read only for the log line.
            val granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)
            val usbDevice = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)

            AppLog.info("USB权限结果: granted=$granted, device=$usbDevice")

            // 取消注册广播接收器
            try {
                // Unregistering inside onReceive makes the receiver handle one reply only. If
                // unregistering fails, the error is logged and the result is still delivered.
                activity.unregisterReceiver(this)
            } catch (e: Exception) {
                AppLog.error("注销广播接收器失败: ${e.message}")
            }

            // 通知权限结果
            onPermissionResult.invoke(granted)
        }
    }

}

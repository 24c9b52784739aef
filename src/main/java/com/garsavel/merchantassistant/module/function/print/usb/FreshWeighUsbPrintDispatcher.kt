/*
 * Sends a fresh-weigh print job to a USB printer after checking config and connection. dispatch
 * resolves a route from FreshWeighConfig, takes the configured device and connects to it
 * asynchronously. If the device is missing or the connection fails, it opens the settings screen
 * once, then dispatches again with retries turned off. iCord printers get the job's bitmap in a
 * single call. Other printers get the packets one at a time, and each packet is sent only after
 * the previous one succeeds. Every failure is reported through onResult(false), with a toast in
 * most cases.
 */
package com.garsavel.merchantassistant.module.function.print.usb

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.module.function.print.connect.DeviceType
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighConfig
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighSettingRouteList
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Vector
import toast.ToastUtils2

/**
 * 鲜称 USB 直连打印分发器：判断是否应该走 USB、检查目标打印机是否已连接，并发送打印命令。
 */
internal object FreshWeighUsbPrintDispatcher {

    @JvmStatic
    fun shouldUseUsb(deviceType: DeviceType): Boolean {
        // Returns true only when the resolver finds a route for the current config values.
        return currentRoute(deviceType) != null
    }

    /**
     * JvmOverloads lets Java callers leave out the retry flag and the callback.
     */
    @JvmStatic
    @JvmOverloads
    fun dispatch(
        activity: BaseActivity,
        deviceType: DeviceType,
        job: FreshWeighUsbPrintJob,
        allowSettingRetry: Boolean = true,
        onResult: (Boolean) -> Unit = {}
    ) {
        val route = currentRoute(deviceType)
        // No toast here; the caller only gets false.
        if (route == null) {
            onResult(false)
            return
        }

        val device = configuredDevice(deviceType)
        if (device == null) {
            // The message depends on the route's setting target, not directly on deviceType.
            showNotConnected(activity, route.settingTarget)
            if (allowSettingRetry) openSetting(activity, deviceType, job, onResult) else onResult(false)
            return
        }

        UsbPrinter.connectUsbDevice(activity, device) { connected ->
            if (!connected) {
                ToastUtils2.showRes(R.string.fresh_weigh_usb_connect_failed)
                if (allowSettingRetry) {
                    openSetting(activity, deviceType, job, onResult)
                } else {
                    onResult(false)
                }
                return@connectUsbDevice
            }

            // iCord printers receive only the bitmap, so a receipt job without one is rejected
            // here before anything is sent.
            if (deviceType == DeviceType.TEMPLATE_RECEIPT
                && UsbPrinter.isICordPrinter(device)
                && job.bitmap == null
            ) {
                ToastUtils2.showRes(R.string.fresh_weigh_usb_icord_receipt_unsupported)
                onResult(false)
                return@connectUsbDevice
            }

            sendConnectedJob(device, job, onResult)
        }
    }

    private fun openSetting(
        activity: BaseActivity,
        deviceType: DeviceType,
        job: FreshWeighUsbPrintJob,
        onResult: (Boolean) -> Unit
    ) {
        // With no else branch, this when expression must cover every DeviceType, so adding a type
        // means adding a route here.
        val startDestination = when (deviceType) {
            DeviceType.TEMPLATE_RECEIPT -> FreshWeighSettingRouteList.TicketPrinterSetting.route
            DeviceType.TEMPLATE_LABEL -> FreshWeighSettingRouteList.LabelPrinterSetting.route
        }
        // The extra sets the settings screen's first page, and the callback runs the retry with
        // allowSettingRetry set to false, so a second failure reports false instead of opening
        // settings again.
        activity.startActivityForResult(
            Intent(activity, FreshWeighScaleSettingActivity::class.java)
                .putExtra("startDestinationRoute", startDestination)
        ) {
            // 设置页返回后只重试一次。
            dispatch(activity, deviceType, job, allowSettingRetry = false, onResult = onResult)
        }
    }

    private fun sendConnectedJob(
        device: android.hardware.usb.UsbDevice,
        job: FreshWeighUsbPrintJob,
        onResult: (Boolean) -> Unit
    ) {
        if (UsbPrinter.isICordPrinter(device)) {
            val bitmap = job.bitmap
            // For iCord the packets are ignored, and a missing bitmap counts as a failed send.
            val sent = bitmap != null && UsbPrinter.sendDataForICord(bitmap)
            if (!sent) ToastUtils2.showRes(R.string.fresh_weigh_usb_send_failed)
            onResult(sent)
            return
        }
        // A job may hold only a bitmap, so a non-iCord printer can still receive an empty packet
        // list.
        if (job.packets.isEmpty()) {
            ToastUtils2.showRes(R.string.fresh_weigh_usb_send_failed)
            onResult(false)
            return
        }
        sendPacket(job, onResult, 0)
    }

    /**
     * Sends packets in order: with three packets and a 200 ms delay, packet 0 is sent, then after
     * 200 ms packet 1, then after another 200 ms packet 2, which reports true. The first failure
     * stops the chain.
     */
    private fun sendPacket(job: FreshWeighUsbPrintJob, onResult: (Boolean) -> Unit, index: Int) {
        // Each byte array is boxed into a Vector of Byte for sendData.
        UsbPrinter.sendData(Vector(job.packets[index].toList()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { success ->
                    if (!success) {
                        ToastUtils2.showRes(R.string.fresh_weigh_usb_send_failed)
                        onResult(false)
                    } else if (index == job.packets.lastIndex) {
                        onResult(true)
                    } else {
                        // The next packet is posted to the main looper even with a zero delay, so
                        // the call happens later instead of inside this one.
                        Handler(Looper.getMainLooper()).postDelayed({
                            sendPacket(job, onResult, index + 1)
                        }, job.packetDelayMillis)
                    }
                },
                {
                    ToastUtils2.showRes(R.string.fresh_weigh_usb_send_failed)
                    onResult(false)
                },
                {}
            )
    }

    /**
     * Config is read again on every call, so settings changed on the settings screen apply to the
     * retried dispatch.
     */
    private fun currentRoute(deviceType: DeviceType) = FreshWeighUsbRouteResolver.resolve(
        FreshWeighConfig.isFreshWeight,
        deviceType,
        FreshWeighConfig.ticketPrintType,
        FreshWeighConfig.labelPrintType,
        FreshWeighConfig.ticketPrintCommand,
        FreshWeighConfig.labelPrintCommand
    )

    private fun configuredDevice(deviceType: DeviceType): android.hardware.usb.UsbDevice? {
        return when (deviceType) {
            DeviceType.TEMPLATE_RECEIPT -> FreshWeighConfig.ticketPrinterUsb
            DeviceType.TEMPLATE_LABEL -> FreshWeighConfig.labelPrinterUsb
        }
    }

    private fun showNotConnected(activity: BaseActivity, target: FreshWeighUsbSettingTarget) {
        val message = when (target) {
            FreshWeighUsbSettingTarget.TICKET -> R.string.fresh_weigh_usb_ticket_not_connected
            FreshWeighUsbSettingTarget.LABEL -> R.string.fresh_weigh_usb_label_not_connected
        }
        ToastUtils2.showShort(activity.getString(message))
    }
}

/*
 * Exposes the fresh-weigh scale and printer settings as properties that read and write straight
 * through to FreshWeighConfig and ScaleConfig, with no state of their own. Each getter reads the
 * config at access time, so separate instances always agree, and a setter's value is seen at once
 * by every other reader of that config. Scale connection values live in ScaleConfig. Scale type,
 * print commands, printer USB devices, delete mode and the AI switch live in FreshWeighConfig.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings

import android.hardware.usb.UsbDevice
import com.garsavel.device.config.ScaleConfig
import com.garsavel.merchantassistant.module.function.print.usb.UsbPrinter
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighConfig
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale.ScaleType

class FreshWeighScaleSettingRepository {
    /**收银机默认称*/
    var scaleType: ScaleType?
        get() = FreshWeighConfig.scaleType
        set(value) {
            FreshWeighConfig.scaleType = value
        }

    /**小票打印机命令类型*/
    var ticketPrintCommand: Int
        get() = FreshWeighConfig.ticketPrintCommand
        set(value) {
            FreshWeighConfig.ticketPrintCommand = value
        }

    /**标签打印机命令类型*/
    var labelPrintCommand: Int
        get() = FreshWeighConfig.labelPrintCommand
        set(value) {
            FreshWeighConfig.labelPrintCommand = value
        }

    /**收银秤：串口*/
    var serialPort: String
        get() = ScaleConfig.serialPort
        set(value) {
            ScaleConfig.serialPort = value
        }

    /**收银秤：波特率*/
    var baudRate: String
        get() = ScaleConfig.baudRate
        set(value) {
            ScaleConfig.baudRate = value
        }

    /**收银秤：IP地址*/
    var ipAddress: String
        get() = ScaleConfig.ipAddress
        set(value) {
            ScaleConfig.ipAddress = value
        }

    /**收银秤：端口*/
    var port: Int
        get() = ScaleConfig.port
        set(value) {
            ScaleConfig.port = value
        }

    /**usb列表*/
    val usbList: List<UsbDevice>
        get() = UsbPrinter.getPrinterDevices()

    /**小票打印机*/
    var ticketPrinterUsb: UsbDevice?
        get() = FreshWeighConfig.ticketPrinterUsb
        set(value) {
            FreshWeighConfig.ticketPrinterUsb = value
        }

    /**标签打印机*/
    var labelPrinterUsb: UsbDevice?
        get() = FreshWeighConfig.labelPrinterUsb
        set(value) {
            FreshWeighConfig.labelPrinterUsb = value
        }

    /**删除模式*/
    var scaleDelModel: Boolean
        get() {
            return FreshWeighConfig.scaleDelModel
        }
        set(value) {
            FreshWeighConfig.scaleDelModel = value
        }

    /**是否开启UUAI*/
    var uuAISwitch: Boolean
        get() = FreshWeighConfig.isAIOpen
        set(value) {
            FreshWeighConfig.isAIOpen = value
        }
}

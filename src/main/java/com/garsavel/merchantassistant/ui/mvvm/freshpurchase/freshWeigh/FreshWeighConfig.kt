/*
 * Keeps weigh-station settings in shared preferences behind static-style properties: the
 * activation code, print command numbers and print types, scale mode and model, the AI and filter
 * switches, and the last chosen USB label and ticket printers. Every getter reads preferences
 * afresh, so a value set elsewhere shows at once. The backing fields written by scaleType and the
 * printer setters are never read by their getters. Printers are stored as serial number plus
 * vendor id and matched again against the currently attached USB printers on each read, giving
 * null when the saved one is absent.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh

import android.hardware.usb.UsbDevice
import com.garsavel.device.KMDeviceManager
import com.garsavel.merchantassistant.module.function.print.usb.UsbPrinter
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale.ScaleType
import logging.AppLog
import prefs.SpHelper

object FreshWeighConfig {
    private const val AI_ACTIVE_CODE = "AI_ACTIVE_CODE"
    private const val IS_FILTER_NO_DELIVERY_AND_REQUEST = "IS_FILTER_NO_DELIVERY_AND_REQUEST"
    private const val IS_OPEN_SCALE_DIV_MODE = "IS_OPEN_SCALE_DIV_MODE"
    private const val IS_UU_AI_OPEN = "IS_UU_AI_OPEN"
    private const val LABEL_PRINT_COMMAND = "LABEL_PRINT_COMMAND"
    private const val TICKET_PRINT_COMMAND = "TICKET_PRINT_COMMAND"
    private const val SCALE_MODEL="Scale_model"
    /**
     * Returns an empty string when no code has been saved.
     */
    @JvmStatic
    var aiActiveCode:String
        get() = SpHelper.getInstance("").preferences.getString(AI_ACTIVE_CODE, "")
        set(value) {
            SpHelper.getInstance("").putString(AI_ACTIVE_CODE, value)
        }

    @JvmStatic
    var labelPrintCommand:Int
        get() = SpHelper.getInstance("").preferences.getInt(LABEL_PRINT_COMMAND, 0)
        set(value) {
            // SpHelper.putInt takes the value before the key, unlike putString and putBoolean.
            SpHelper.getInstance("").putInt(value,LABEL_PRINT_COMMAND)
        }

    private const val LABEL_PRINT_TYPE = "LABEL_PRINT_TYPE"
    private const val TICKET_PRINT_TYPE = "TICKET_PRINT_TYPE"

    // 标签、小票的打印方式（USB、蓝牙、网络、云），未设置时为 USB
    var labelPrintType: FreshWeighPrintType
        get() = FreshWeighPrintType.fromValue(SpHelper.getInstance("").preferences.getInt(LABEL_PRINT_TYPE, 0))
        set(value) {
            SpHelper.getInstance("").putInt(value.value, LABEL_PRINT_TYPE)
        }

    var ticketPrintType: FreshWeighPrintType
        get() = FreshWeighPrintType.fromValue(SpHelper.getInstance("").preferences.getInt(TICKET_PRINT_TYPE, 0))
        set(value) {
            SpHelper.getInstance("").putInt(value.value, TICKET_PRINT_TYPE)
        }

    @JvmStatic
    var scaleDelModel:Boolean
        get() = SpHelper.getInstance("").preferences.getBoolean(IS_OPEN_SCALE_DIV_MODE, false)
        set(value) {
            SpHelper.getInstance("").putBoolean(IS_OPEN_SCALE_DIV_MODE, value)
        }

    @JvmStatic
    var scaleType: ScaleType? = null
        get() {
            // A missing model name gives null, and so does a stored name that matches no ScaleType
            // entry.
            val scaleTypeName = SpHelper.getInstance("").getString(SCALE_MODEL)?: return null
            return ScaleType.entries.find { scaleTypeName == it.scaleTypeName }
        }
        set(value) {
            SpHelper.getInstance("").putString(SCALE_MODEL,value?.scaleTypeName)
            field = value
        }

    @JvmStatic
    var ticketPrintCommand:Int
        get() = SpHelper.getInstance("").preferences.getInt(TICKET_PRINT_COMMAND, 0)
        set(value) {
            SpHelper.getInstance("").putInt(value,TICKET_PRINT_COMMAND)
        }

    @JvmStatic
    var isAIOpen:Boolean
        get() = SpHelper.getInstance("").preferences.getBoolean(IS_UU_AI_OPEN, false)
        set(value) {
            SpHelper.getInstance("").putBoolean(IS_UU_AI_OPEN, value)
        }

    private const val IS_FRESH_WEIGH="KEY_IS_FRESH_WEIGH"

    /**
     * Reads true whenever the device's scaler reports support, whatever was stored; the saved flag
     * only matters on devices without one.
     */
    @JvmStatic
    var isFreshWeight:Boolean
        get() = KMDeviceManager.device.scaler.support() ||  SpHelper.getInstance("").preferences.getBoolean(IS_FRESH_WEIGH, false)
        set(value) {
            SpHelper.getInstance("").putBoolean(IS_FRESH_WEIGH, value)
        }

    @JvmStatic
    var isFilterNoDeliveryAndRequest:Boolean
        get() = SpHelper.getInstance("").preferences.getBoolean(IS_FILTER_NO_DELIVERY_AND_REQUEST, false)
        set(value) {
            SpHelper.getInstance("").putBoolean(IS_FILTER_NO_DELIVERY_AND_REQUEST, value)
        }

    private const val LAST_TIME_USB_NAME = "lastTimeUsbName"

    // Stored as "serialNumber_vendorId"; returns both parts, padded with "" when missing
    private fun getPrinterUsbInfo(key: String): Array<String>? {
        val info = SpHelper.getInstance("").preferences.getString(key, "")!!
        if(info.isEmpty()) return null
        val split = info.split("_")
        // For "SN1_1234" this yields ["SN1", "1234"]; for "SN1" alone it yields ["SN1", ""]; any
        // pieces after the second are dropped.
        return Array(2) {
            split.getOrNull(it) ?: ""
        }
    }

    var labelPrinterUsb: UsbDevice? = null
        get() {
            val lastUsb = getPrinterUsbInfo(LAST_TIME_USB_NAME)
            var curPrinterUsbList = UsbPrinter.getPrinterDevices()
            // One retry is made when the first lookup finds no printers.
            if (curPrinterUsbList.isEmpty()) curPrinterUsbList = UsbPrinter.getPrinterDevices()
            // The attached list is fetched before the saved-info check, so the lookup runs even
            // when nothing is saved.
            if (null == lastUsb) return null
            AppLog.log("lastUsb: serialNumber=${lastUsb[0]}, vendorId=${lastUsb[1]}")
            // Both sides are compared as strings, so a null serial number becomes "null", matching
            // what the setter writes for it.
            curPrinterUsbList.forEach { item ->
                if (lastUsb[0] == "${item.serialNumber}" && lastUsb[1] == "${item.vendorId}"
                ) {
                    return item
                }
            }
            return null
        }
        set(value) {
            if(null!=value) AppLog.log("setPrinterUsb: serialNumber=${value.serialNumber}, vendorId=${value.vendorId}")
            // Saves "serial_vendorId" in the same shape that getPrinterUsbInfo splits; a null
            // device passes null to putString.
            SpHelper.getInstance("").putString(LAST_TIME_USB_NAME, value?.run { "${serialNumber}_${vendorId}"} )
            field = value
        }

    private const val TICKET_LABEL_PRINTER_USB="ticketLabelPrinterUsb"
    var ticketPrinterUsb: UsbDevice? = null
        get() {
            val ticketPrinterUsb = getPrinterUsbInfo(TICKET_LABEL_PRINTER_USB)
            // Unlike the label printer lookup, no retry is made when the attached list is empty.
            val curPrinterUsbList = UsbPrinter.getPrinterDevices()
            if (null == ticketPrinterUsb) return null
            curPrinterUsbList.forEach { item ->
                if (ticketPrinterUsb[0] == item.serialNumber && ticketPrinterUsb[1] == "${item.vendorId}") {
                    return item
                }
            }
            return null
        }
        set(value) {
            SpHelper.getInstance("").putString(TICKET_LABEL_PRINTER_USB, value?.run { "${serialNumber}_${vendorId}" })
            field = value
        }
}

/*
 * Picks the USB print route for a fresh-weigh print job. It returns nothing unless fresh weighing
 * is on. Otherwise it chooses the ticket or label command and setting target from the device type,
 * but only when that side's print type is USB.
 */
package com.garsavel.merchantassistant.module.function.print.usb

import com.garsavel.merchantassistant.module.function.print.connect.DeviceType
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighPrintType

internal object FreshWeighUsbRouteResolver {
    fun resolve(
        isFreshWeight: Boolean,
        deviceType: DeviceType,
        ticketPrintType: FreshWeighPrintType,
        labelPrintType: FreshWeighPrintType,
        ticketPrintCommand: Int,
        labelPrintCommand: Int,
    ): FreshWeighUsbRoute? {
        // Jobs that are not fresh-weigh never get a USB route, whatever the print types say.
        if (!isFreshWeight) return null

        // Only the print type that matches the device is checked, so a label device with the
        // ticket side on USB and the label side not on USB gets null.
        return when (deviceType) {
            DeviceType.TEMPLATE_RECEIPT ->
                if (ticketPrintType == FreshWeighPrintType.USB) {
                    FreshWeighUsbRoute(ticketPrintCommand, FreshWeighUsbSettingTarget.TICKET)
                } else {
                    null
                }

            DeviceType.TEMPLATE_LABEL ->
                if (labelPrintType == FreshWeighPrintType.USB) {
                    FreshWeighUsbRoute(labelPrintCommand, FreshWeighUsbSettingTarget.LABEL)
                } else {
                    null
                }
        }
    }
}

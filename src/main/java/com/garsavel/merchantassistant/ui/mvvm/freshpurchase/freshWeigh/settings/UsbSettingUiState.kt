/*
 * Holds one printer's settings: selected USB device, candidate devices and command index.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings

import android.hardware.usb.UsbDevice

data class UsbSettingUiState(
    val defaultUsb: UsbDevice? = null,
    val usbList: List<UsbDevice> = emptyList(),
    val printCommand: Int = 0,
)

/*
 * Device entry for StarPos hardware: exposes a replaceable StarPosPrinter, and support() reports
 * the isConected flag of the StarPOSDeviceService singleton.
 */
package com.garsavel.device.devices.newland

import com.garsavel.device.abs.IDevice
import com.garsavel.device.abs.IPrinter
import com.garsavel.device.devices.newland.ext.StarPOSDeviceService

class StarPosDevice : IDevice() {

    companion object {
        /**
         * star pos 设备是否支持
         */
        fun support() = StarPOSDeviceService.getInstance().isConected
    }

    override var printer: IPrinter = StarPosPrinter()
}

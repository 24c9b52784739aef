/*
 * Device whose printer is a NewLandChildPrinter, created with the device.
 */
package com.garsavel.device.devices.newland

import com.garsavel.device.abs.IDevice
import com.garsavel.device.abs.IPrinter

class NewLandChildDevice : IDevice() {
    override val printer: IPrinter = NewLandChildPrinter()
}

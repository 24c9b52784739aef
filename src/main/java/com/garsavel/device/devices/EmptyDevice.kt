/*
 * Supplies a device that does nothing: its scaler and printer are the empty implementations, its
 * device id getter returns empty text, and both init hooks have empty bodies.
 */
package com.garsavel.device.devices

import android.app.Activity
import android.app.Application
import com.garsavel.device.abs.IDevice
import com.garsavel.device.abs.IPrinter
import com.garsavel.device.abs.IScaler

class EmptyDevice : IDevice() {
    override val scaler: IScaler = EmptyScaler()

    override val printer: IPrinter = EmptyPrinter()

    override val deviceId: String
        get() = ""

    override fun initInActivity(context: Activity) {
    }

    override fun initInApplication(context: Application) {
    }
}

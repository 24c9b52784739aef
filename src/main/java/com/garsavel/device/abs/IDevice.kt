/*
 * A base device with no-op init hooks, an empty deviceId and placeholder printer and scale;
 * subclasses override only what their hardware provides.
 */
package com.garsavel.device.abs

import android.app.Activity
import android.app.Application
import com.garsavel.device.devices.EmptyPrinter
import com.garsavel.device.devices.EmptyScaler

abstract class IDevice : Init {

    open val deviceId: String
        get() = ""

    open val printer: IPrinter = EmptyPrinter()

    open val scaler: IScaler = EmptyScaler()

    override fun initInActivity(context: Activity) {
    }

    override fun initInApplication(context: Application) {
    }

}

/*
 * Picks and starts the device-specific services on terminals whose manufacturer reports as LANDI.
 * The printer is chosen once, at construction, from the build manufacturer and model.
 * initInApplication must run before deviceId has a value: it starts DeviceService, reads the
 * device info, initialises the printer and then logs in to the service.
 */
package com.garsavel.device.devices.liandi

import android.app.Application
import android.os.Build
import com.garsavel.device.abs.IDevice
import com.garsavel.device.abs.IPrinter
import com.garsavel.device.devices.EmptyPrinter
import com.landicorp.android.eptapi.DeviceService
import com.landicorp.android.eptapi.exception.ReloginException
import com.landicorp.android.eptapi.exception.RequestException
import com.landicorp.android.eptapi.exception.ServiceOccupiedException
import com.landicorp.android.eptapi.exception.UnsupportMultiProcess
import com.landicorp.android.eptapi.utils.SystemInfomation

class LianDiDevice : IDevice() {
    /**
     * Stays null until initInApplication runs, so deviceId returns an empty string before then.
     */
    private var deviceInfo: SystemInfomation.DeviceInfo? = null
    override val printer: IPrinter

    companion object {
        const val CAMERA_BACK = 1
        const val CAMERA_FRONT = 0
        const val LIANDI = "LANDI"

        /**
         * Both checks must pass: a LANDI device of any other model still gets EmptyPrinter.
         */
        private fun supportPrint(): Boolean {
            return isLianDiDevice() && Build.MODEL == "APOS A8"
        }

        @JvmStatic
        fun isLianDiDevice(): Boolean {
            return LIANDI == Build.MANUFACTURER
        }
    }

    /**
     * Because this runs in the constructor, the printer choice is fixed for the object's lifetime
     * and does not depend on initInApplication.
     */
    init {
        printer = if (supportPrint()) {
            LianDiPrinter()
        } else {
            EmptyPrinter()
        }
    }

    override val deviceId: String
        get() = deviceInfo?.serialNo ?: ""

    /**
     * DeviceService.init comes first because the device-info read and the printer setup follow it.
     * When printer is a LianDiPrinter, its own init already calls DeviceService.login and only
     * prints failures. The login here instead rethrows any of the four listed exceptions wrapped
     * in RuntimeException, which stops application start-up.
     */
    override fun initInApplication(context: Application) {
        DeviceService.init(context)
        deviceInfo = SystemInfomation.getDeviceInfo()
        printer.initInApplication(context)
        try {
            DeviceService.login(context)
        } catch (e: ServiceOccupiedException) {
            throw RuntimeException(e)
        } catch (e: ReloginException) {
            throw RuntimeException(e)
        } catch (e: UnsupportMultiProcess) {
            throw RuntimeException(e)
        } catch (e: RequestException) {
            throw RuntimeException(e)
        }
    }
}

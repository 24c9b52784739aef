/*
 * Picks a device implementation for the hardware the app is running on and forwards lifecycle
 * setup to it. initInApplication must run first. It stores the application, runs the vendor checks
 * in a fixed order and keeps the first match, or an EmptyDevice if none match. It then calls the
 * device's own application init and starts a background thread for library setup. support and
 * supportPrint report whether a real device and a non-empty printer were chosen, and setNewDevice
 * can replace the choice at any time. Build properties go to logcat when the object first loads.
 */
package com.garsavel.device

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import com.garsavel.device.abs.IDevice
import com.garsavel.device.abs.Init
import com.garsavel.device.devices.EmptyDevice
import com.garsavel.device.devices.EmptyPrinter
import com.garsavel.device.devices.hengding.HdigiDevice
import com.garsavel.device.devices.imin.IMinDevice
import com.garsavel.device.devices.liandi.LianDiDevice
import com.garsavel.device.devices.newland.n910proIcbc.NewLandN910ProICBCDevice
import com.garsavel.device.devices.onePlusOne.OnePlusOneDevice
import com.garsavel.device.devices.sunmi.SunmiDevice
import com.garsavel.device.util.logFile
import logging.AppLog
import com.blankj.utilcode.util.Utils
import kotlin.concurrent.thread
import app.defaults.AppHelper
import printer3.ActivityClickHandler
import log.AndroidLogWriter
import log.Logger2

@SuppressLint("StaticFieldLeak")
object KMDeviceManager : Init{

    private const val TAG = "KMDeviceManager"

    /**
     * Set only by initInApplication; because it is lateinit, reading it before that throws.
     */
    lateinit var application: Context
        private set

    /**
     * Starts as EmptyDevice, so support() returns false until a real device is chosen.
     */
    var device : IDevice = EmptyDevice()
        private set

    val deviceId: String
        get() = device.deviceId

    private fun initDevice(context: Context) {
        // The checks run top to bottom and the first that passes wins, so hardware that matches
        // two checks gets the earlier device.
        device = when {
            SunmiDevice.isSunmiDevice() -> SunmiDevice()
            HdigiDevice.support() -> HdigiDevice()
            NewLandN910ProICBCDevice.support(context) -> NewLandN910ProICBCDevice()
            LianDiDevice.isLianDiDevice() -> LianDiDevice()
            OnePlusOneDevice.support() -> OnePlusOneDevice()
            IMinDevice.isIMinDevice() -> IMinDevice()
            else -> EmptyDevice()
        }
        AppLog.log("KMDeviceManager-->initDevice()-->device = $device")
    }

    /**
     * Runs once, when the object is first accessed, before any init call.
     */
    init {
        logDeviceInfo()
    }

    /**
     * 初始化
     */
    private fun initInApplicationLambda(application: Application) {
        Utils.init(application)

        try {
            AppHelper.application = application
            ActivityClickHandler.getInstance()
                .init()
            Logger2.listeners.add(AndroidLogWriter())
        } catch (e: Exception) {
            e.logFile()
        }
    }

    private fun logDeviceInfo(){
        val stringBuilder = StringBuilder()
        stringBuilder.append("系统版本号：").append(Build.VERSION.RELEASE).append("\n")
        stringBuilder.append("系统定制商：").append(Build.BRAND).append("\n")
        stringBuilder.append("硬件名称：").append(Build.FINGERPRINT).append("\n")
        stringBuilder.append("硬件制造商：").append(Build.MANUFACTURER).append("\n")
        stringBuilder.append("版本：").append(Build.MODEL).append("\n")

        stringBuilder.append("手机制造商：").append(Build.PRODUCT).append("\n")
        Log.i(TAG, stringBuilder.toString())
    }

    @JvmStatic
    fun setNewDevice(device: IDevice) {
        this.device = device
    }

    @JvmStatic
    fun support(): Boolean = device !is EmptyDevice

    @JvmStatic
    fun supportPrint() = support() && device.printer !is EmptyPrinter

    override fun initInActivity(context: Activity) {
        device.initInActivity(context)
    }

    override fun initInApplication(context: Application) {
        application = context
        initDevice(context)
        device.initInApplication(context)
        // Library setup runs off the calling thread and may finish after initInApplication has
        // returned.
        thread { initInApplicationLambda(context) }
    }
}

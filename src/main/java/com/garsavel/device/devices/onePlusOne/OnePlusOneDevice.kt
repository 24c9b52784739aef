/*
 * Supplies the scale for devices whose Build.BRAND is "oneplusone": a CF1A serial scale at 115200
 * baud on the port stored in ScaleConfig, falling back to dev/ttyS0. The Activity and Application
 * init hooks do nothing.
 */
package com.garsavel.device.devices.onePlusOne

import android.app.Activity
import android.app.Application
import android.os.Build

import com.garsavel.device.abs.IDevice
import com.garsavel.device.abs.IScaler
import com.garsavel.device.config.ScaleConfig
import com.garsavel.device.devices.scale.SerialPortScaleCF1A

import number.isEmptyText

class OnePlusOneDevice : IDevice() {
    override fun initInActivity(context: Activity) {
    }

    companion object {
        fun support() = "oneplusone" == Build.BRAND
        fun serialBaud() = 115200
    }

    /**
     * Built when the device object is constructed, so the port lookup, and any default it saves
     * into ScaleConfig, happens at that moment.
     */
    override val scaler: IScaler = SerialPortScaleCF1A(getScaleComm(), 115200)

    // 未配置串口时使用默认串口并保存
    private fun getScaleComm(): String = ScaleConfig.run {
        if (isEmptyText(serialPort)) "dev/ttyS0".also { serialPort = it }
        else serialPort
    }

    override fun initInApplication(context: Application) {
    }
}

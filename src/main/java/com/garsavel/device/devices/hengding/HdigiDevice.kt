/*
 * Chooses the serial port for the scale and builds an HdigiScale on it during construction. When
 * ScaleConfig has no port set, a default port is written back into ScaleConfig. Support is decided
 * by running getprop for ro.product.platform and comparing the first line of output with
 * vmodule-pos. The two init hooks do nothing.
 */
package com.garsavel.device.devices.hengding

import android.app.Activity
import android.app.Application
import com.garsavel.device.abs.IDevice
import com.garsavel.device.abs.IScaler
import com.garsavel.device.config.ScaleConfig
import com.blankj.utilcode.util.ObjectUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class HdigiDevice : IDevice() {

    /**
     * This initializer runs while the object is being constructed, so getScaleComm may already
     * have updated ScaleConfig.serialPort before any other member is called.
     */
    override val scaler: IScaler = HdigiScale(getScaleComm())

    override fun initInApplication(context: Application) {
    }

    override fun initInActivity(context: Activity) {
    }

    companion object {

        /**
         * 读取系统属性 ro.product.platform，读取失败时返回 null
         */
        private fun getProductPlatform(): String? {
            var bufferedReader: BufferedReader? = null
            return try {
                bufferedReader = BufferedReader(
                    InputStreamReader(
                        Runtime.getRuntime().exec("getprop ro.product.platform").inputStream
                    ), 1024
                )
                // Only the first line of output is used. readLine returns null when the command
                // prints nothing, and an IOException from exec or from reading also gives null, so
                // support then returns false.
                val platform = bufferedReader.readLine()
                platform
            } catch (e: IOException) {
                null
            } finally {
                bufferedReader?.close()
            }
        }

        fun support(): Boolean {
            return "vmodule-pos" == getProductPlatform()
        }

    }

    private fun getScaleComm(): String {
        return ScaleConfig.let {
            if (ObjectUtils.isEmpty(it.serialPort)) {
                val scaleComm = "dev/ttyS3"
                it.serialPort = scaleComm
                scaleComm
            } else it.serialPort
        }
    }

}

/*
 * Adapts a Urovo terminal to the IDevice abstraction. It owns one UrovoPrinter, forwards both init
 * hooks to it, and reads the device id through DeviceManager. The companion's support() lets
 * callers check the Build fields for the UROVO marker before picking this device.
 */
package com.garsavel.device.devices.urovo

import android.app.Activity
import android.app.Application
import android.device.DeviceManager
import android.os.Build
import com.garsavel.device.abs.IDevice
import com.garsavel.device.abs.IPrinter

class UrovoDevice : IDevice() {
    override val printer: IPrinter = UrovoPrinter()

    override fun initInActivity(context: Activity) {
        printer.initInActivity(context)
    }

    override fun initInApplication(context: Application) {
        printer.initInApplication(context)
    }

    /**
     * This is a getter, not a stored value, so each read builds a new DeviceManager and asks it
     * again.
     */
    override val deviceId: String get() {
        return DeviceManager().deviceId
    }

    companion object {
        const val UROVO = "UROVO"

        /**
         * Returns true when any of the six Build identifiers contains UROVO in any case; for
         * example, a BRAND of "urovo" matches after uppercasing. Null or blank fields never match.
         */
        @JvmStatic
        fun support(): Boolean {
            return listOf(
                Build.MANUFACTURER,
                Build.BRAND,
                Build.PRODUCT,
                Build.DEVICE,
                Build.HARDWARE,
                Build.FINGERPRINT,
            ).any { it.containsUrovo() }
        }

        private fun String?.containsUrovo(): Boolean {
            return !isNullOrBlank() && uppercase().contains(UROVO)
        }

        private fun getUrovoDeviceId(): String? {
            try {
                // Builds the manager by reflection; a blank id and any thrown exception both end
                // in null.
                val manager = DeviceManager::class.java.getDeclaredConstructor().newInstance()
                val deviceId = DeviceManager::class.java.getMethod("getDeviceId").invoke(manager) as? String
                if (!deviceId.isNullOrBlank()) return deviceId
            } catch (e: Exception) {
                // Reflection failures fall back to null
            }
            return null
        }

        private fun getSystemProperty(key: String): String? {
            try {
                // Looks up SystemProperties by class name. An absent key, a blank value or a
                // reflection error all give null.
                val properties = Class.forName("android.os.SystemProperties")
                val get = properties.getMethod("get", String::class.java)
                val value = get.invoke(properties, key) as? String
                if (!value.isNullOrBlank()) return value
            } catch (e: Exception) {
                // Reflection failures fall back to null
            }
            return null
        }
    }
}

/*
 * Detects one specific POS terminal and connects its printer to the IDevice abstraction. support()
 * needs a hardware match and the vendor device service package to be installed. Both init paths
 * bind through the shared service connection, and only the Application path sets its app first.
 */
package com.garsavel.device.devices.newland.n910proIcbc

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import com.garsavel.device.abs.IDevice
import com.garsavel.device.abs.IPrinter

class NewLandN910ProICBCDevice : IDevice() {
    companion object {
        private const val icbcSdkPkgName = "com.icbc.smartpos.deviceservice"
        /**
         * Returns true only when PackageManager resolves the package; an empty name returns false
         * at once, and NameNotFoundException is swallowed so that a missing package also yields
         * false.
         */
        private fun checkAppInstalled(context: Context, pkgName: String): Boolean {
            if (TextUtils.isEmpty(pkgName)) {
                return false
            }
            var packageInfo: PackageInfo? = null
            try {
                packageInfo = context.packageManager.getPackageInfo(pkgName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
            }
            return packageInfo != null
        }

        @JvmStatic
        fun support(context: Context): Boolean {
            // Manufacturer and model must match these strings exactly, case included; because &&
            // short-circuits, the package lookup runs only on matching hardware.
            return "newland" == android.os.Build.MANUFACTURER &&
                    "N910 Pro" == Build.MODEL &&
                    checkAppInstalled(context, icbcSdkPkgName)
        }
    }
    private val _printer = NewLandN910ProICBCPrinter()
    override val printer: IPrinter = _printer

    override fun initInActivity(context: Activity) {
        // bindService reads the lateinit app, so initInApplication must have run first or this
        // throws UninitializedPropertyAccessException.
        NewLandN910ProICBCServiceConnection.bindService()
    }

    override fun initInApplication(context: Application) {
        NewLandN910ProICBCServiceConnection.apply {
            // Assigned before binding because bindService uses app as its Context.
            app = context
            bindService()
        }
    }
}

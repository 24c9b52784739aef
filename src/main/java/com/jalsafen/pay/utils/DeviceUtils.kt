/*
 * Classifies the device by exact, case-sensitive matches of Build.MANUFACTURER and Build.MODEL
 * against fixed names. isAliDualScreen is true if any of its three vendor checks matches, and
 * isAliNfc tests for one SUNMI model.
 */
package com.jalsafen.pay.utils

import android.os.Build

object DeviceUtils {

    @JvmStatic
    fun isAliDualScreen(): Boolean {
        return isSunmiDualScreen() || isZKYT() || isTPS()
    }

    @JvmStatic
    fun isAliNfc(): Boolean {
        return isSunmiNfc()
    }

    @JvmStatic
    private fun isSunmiDualScreen(): Boolean {
        if ("SUNMI".equals(Build.MANUFACTURER)) {
            val model = Build.MODEL
            return "D2_d-Ant".equals(model)
                    || "D1s_d-Ant".equals(model)
                    || "D2s-Ant".equals(model)
                    || "D2s_PLUS-Ant".equals(model)
                    || "S2_CC-Ant".equals(model)
        }
        return false
    }

    @JvmStatic
    private fun isSunmiNfc(): Boolean {
        if ("SUNMI".equals(Build.MANUFACTURER)) {
            val model = Build.MODEL
            return "NFCH_AlipayBoxN8HU".equals(model)
        }
        return false
    }

    @JvmStatic
    private fun isTPS(): Boolean {
        // Checks the model alone, with no manufacturer test, unlike the other checks.
        return "TPS680_BC".equals(Build.MODEL)
    }

    @JvmStatic
    private fun isZKYT(): Boolean {
        // Both fields must match, so the same model name from another manufacturer gives false.
        return "rockchip".equals(Build.MANUFACTURER) && "Anypos80_BC".equals(Build.MODEL)
    }

}

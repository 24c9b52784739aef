/*
 * Saves and reads the cloud cdKey in the CommonPref preferences under one fixed key, and returns
 * an empty string when the key is absent. CommonPref.instance must already be set, or the !!
 * throws.
 */
@file:JvmName("SpUtilsKt")

package cn.calmebex.yoyouicore.utils

import cn.calmebex.yoyobase.sp.CommonPref

 fun getCdKey(): String {
    return getDbInfo("cloud_cdKey")
}

private fun getDbInfo(key: String, defaultValue: String = ""): String {
    // The elvis operator falls back to the default when getString returns null.
    return CommonPref.instance!!.prefs.getString(key, defaultValue) ?: defaultValue
}

private fun saveDbInfo(key: String, value: Any) {
    // Values of any type other than these four are ignored without notice.
    when (value) {
        is String -> CommonPref.instance!!.prefs.edit().putString(key, value).apply()
        is Boolean -> CommonPref.instance!!.prefs.edit().putBoolean(key, value).apply()
        is Int -> CommonPref.instance!!.prefs.edit().putInt(key, value).apply()
        is Long -> CommonPref.instance!!.prefs.edit().putLong(key, value).apply()
    }
}

 fun setCdKey(cdKey: String) {
    saveDbInfo("cloud_cdKey", cdKey)
}

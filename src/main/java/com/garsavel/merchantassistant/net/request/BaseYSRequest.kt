/*
 * Wraps a payload with login, device and app version fields and signs them when it is constructed.
 * The sign argument carries the key in, and init overwrites it with the lowercase MD5 hex of the
 * sorted fields plus that key. The create overloads fill loginCode, timestamp and the key from
 * YouShuConfig.
 */
package com.garsavel.merchantassistant.net.request

import config.YouShuConfig
import android.text.TextUtils
import java.util.Locale
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncryptUtils

data class BaseYSRequest<T>(
    val loginType: String = "3",
    val macAddress: String? = if (!TextUtils.isEmpty(DeviceUtils.getMacAddress()) && "please open wifi" != DeviceUtils.getMacAddress()) {
        DeviceUtils.getMacAddress()
    } else {
        "no_mac"
    },
    val productType: String = "1",
    val loginCode: String,
    val terminalType: String = "dwt-app",
    val timestamp: String = System.currentTimeMillis().toString(),
    val version: String = AppUtils.getAppVersionName(),
    var sign: String = YouShuConfig.getSignKey(),
    val reqData: T
) {

    init {
        sign = initSign(sign)
    }

    private fun initSign(key: String): String {
        val presign = ArrayList<String>()
        presign.add("loginType=$loginType")
        presign.add("macAddress=$macAddress")
        presign.add("productType=$productType")
        presign.add("terminalType=$terminalType")
        presign.add("timestamp=$timestamp")
        presign.add("version=$version")
        presign.add("loginCode=$loginCode")

        // Sorting moves loginCode, which is added last, to the front because "loginC" precedes
        // "loginT", giving "loginCode=...&loginType=3&macAddress=...".
        val fSign = presign.sortedWith(String.CASE_INSENSITIVE_ORDER).joinToString(separator = "&") { it }

        val encode = EncryptUtils.encryptMD5ToString("$fSign$key")
        return encode.lowercase(Locale.ROOT);
    }

    companion object {

        @JvmStatic
        fun <T> create(
            request: T,
            loginCode: String = YouShuConfig.getLoginCode(),
            timestamp: String = System.currentTimeMillis().toString(),
            signKey: String = YouShuConfig.getSignKey()
        ): BaseYSRequest<T> =
            BaseYSRequest(loginCode = loginCode, timestamp = timestamp, sign = signKey, reqData = request)


        /**
         * A Kotlin call with only a request resolves here, because a candidate that needs no
         * default values wins. Java callers see this form and the four-argument one above.
         */
        @JvmStatic
        fun <T> create(request: T): BaseYSRequest<T> {
            val loginCode = YouShuConfig.getLoginCode()
            val timestamp = System.currentTimeMillis().toString()
            val signKey = YouShuConfig.getSignKey()

            return BaseYSRequest(loginCode = loginCode, timestamp = timestamp, sign = signKey, reqData = request)
        }
    }

}

/*
 * Wraps a payload of any type in a signed envelope and can turn it into an encrypted string. The
 * sign argument carries the signing key in, and init overwrites it with a hash of the signed
 * fields plus that key. create is the entry point that supplies the key. encrypt is called
 * afterwards on the finished object and serializes every field, sign included.
 */
package com.garsavel.merchantassistant.net.request

import android.util.Base64
import com.garsavel.merchantassistant.util.DateUtil
import app.config.AppSettings
import app.defaults.AppHelper
import io.reactivex.exceptions.UserSession
import java.nio.charset.Charset
import java.security.SecureRandom
import java.util.Date
import java.util.Locale
import utils.ByteArrayUtil
import com.blankj.utilcode.util.EncryptUtils

/**
 * Defaults are evaluated on each construction, so random, reqId and timestamp are fresh per
 * request. operateId throws NumberFormatException if the session id is not numeric.
 */
data class BaseBMRequest<T>(
    val busiId: Long = 25L,
    val clientType: Int = 4,
    val random: String = getRandomCode(),
    val reqId: String = getRandomCode(),
    var sign: String = "",
    val timestamp: String = DateUtil.date2Str(Date()),
    val httpForward: String = "",
    val mac: String = "",
    val operateId: Int = Integer.parseInt(UserSession.getOperId()),
    val operateName: String = UserSession.getOperName(),
    val sn: String = AppSettings.getEquipmentId(),
    val reqData: T
) {

    /**
     * Runs after every property is set. httpForward, mac and reqData do not enter the hash.
     */
    init {
        sign = initSign(sign)
    }

    // Sorts the signed fields case-insensitively, joins them with "&", appends the key and hashes the result
    private fun initSign(key: String): String {
        val presign = ArrayList<String>()
        presign.add("busiId=" + busiId)
        presign.add("clientType=$clientType")
        presign.add("operateId=$operateId")
        presign.add("operateName=$operateName")
        presign.add("random=$random")
        presign.add("reqId=$reqId")
        presign.add("sn=$sn")
        presign.add("timestamp=$timestamp")

        // The fields were added in sorted order, so the string starts
        // "busiId=25&clientType=4&operateId=...".
        val fSign = presign.sortedWith(String.CASE_INSENSITIVE_ORDER).joinToString(separator = "&") { it }

        val encode = EncryptUtils.encryptMD5ToString("$fSign$key")
        return encode.lowercase(Locale.ROOT);
    }

    fun encrypt(): String {
        // Serializes this request and encrypts it with a key derived from the AES key
        val c = ByteArrayUtil.toJson(this)
        // The lowercase MD5 hex is 32 characters, giving a 32-byte AES key.
        val d = EncryptUtils.encryptMD5ToString(swapKey(getAESKey())).lowercase(Locale.ROOT)
        val l = EncryptUtils.encryptAES(c!!.toByteArray(Charset.defaultCharset()), d.toByteArray(Charset.defaultCharset()), "AES/ECB/PKCS5Padding", null)
        return Base64.encodeToString(l, Base64.NO_WRAP)
    }

    companion object {
        private val secureRandom = SecureRandom()

        /**
         * Each of the six characters comes from a uniform index into the alphabet below. random
         * and reqId are drawn independently.
         */
        private fun getRandomCode(): String {
            // 1.定义一个字符串（A-Z，a-z，0-9）即62个数字字母；
            val str = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghigklmnopqrstuvwxyz"

            // 2.创建一个StringBuilder来存放随机产生的六个字符
            val sb = StringBuilder()
            for (i in 0..5) {
                val n = secureRandom.nextInt(str.length)
                sb.append(str[n])
            }
            return sb.toString()
        }

        private val signKey: String
            get() = "YOUR_SIGN_KEY"

        fun getAESKey(): String = "YOUR_AES_KEY"

        @JvmStatic
        fun <T> create(request: T): BaseBMRequest<T> = BaseBMRequest(sign = signKey, reqData = request)

        /**
         * Joins getCustId, getShopCode and the current milliseconds with no separator.
         */
        fun generateOrderNo(): String = AppHelper.getCustId() + AppHelper.getShopCode() + System.currentTimeMillis()

        /**
         * Swaps the first and last three characters, so "abcdefgh" becomes "fghdeabc". Keys
         * shorter than six characters come back unchanged.
         */
        fun swapKey(key: String): String {
            if (key.length >= 6) {
                val prefix = key.substring(0, 3)
                val middle = key.substring(3, key.length - 3)
                val suffix = key.substring(key.length - 3)
                return "$suffix$middle$prefix"
            }
            return key
        }

    }
}

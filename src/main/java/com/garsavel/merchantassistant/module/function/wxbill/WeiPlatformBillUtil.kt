/*
 * Builds an invoice link from a base URL kept in shared preferences. The text after the URL's last
 * slash is used as a 3DES key, "sheetNo,date" is encrypted with it, and the prefix plus the
 * URL-safe Base64 ciphertext is returned. Control runs from getCompleteBillUrl through
 * get3DesString and encryptMode to build3DesKey. Any failure along the way gives null instead of a
 * URL.
 */
package com.garsavel.merchantassistant.module.function.wxbill

import android.text.TextUtils
import android.util.Base64
import logging.AppLog
import prefs.SpHelper
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

object WeiPlatformBillUtil {
    //算法（3DES）
    private const val Algorithm = "DESede"

    /**
     * Preference key under which the base bill URL is saved.
     */
    private const val WX_BILL_URL = "WX_BILL_URL"

    //微平台发票地址
    @JvmStatic
    var wxBillUrl: String? = null
        get() = SpHelper.getInstance("").preferences.getString(WX_BILL_URL, "")
        set(value) {
            // The setter writes both the field and preferences, but the getter always reads
            // preferences, so callers see the persisted value.
            field = value
            SpHelper.getInstance("").putString(WX_BILL_URL, value)
        }

    /**
     * 生成24位密钥（算法要求）
     */
    private fun build3DesKey(keyStr: String): ByteArray {
        // DESede needs a 24-byte key, so the UTF-8 key text is fitted to that size. A 10-byte key
        // fills bytes 0–9 and leaves 10–23 as zero, while a 30-byte key is cut to its first 24
        // bytes.
        val key = ByteArray(24)
        val temp: ByteArray = keyStr.toByteArray(Charset.forName("UTF-8"))
        if (key.size > temp.size) {
            //如果temp不够24位，则拷贝temp数组整个长度的内容到key数组中
            System.arraycopy(temp, 0, key, 0, temp.size)
        } else {
            //如果temp大于24位，则拷贝temp数组24个长度的内容到key数组中
            System.arraycopy(temp, 0, key, 0, key.size)
        }
        return key
    }

    /**
     * 加密方法
     * @param src  源数据的字节数组
     */
    private fun encryptMode(key:String,src: ByteArray): ByteArray? {
        try {
            //生成密钥
            val deskey: SecretKey = SecretKeySpec(build3DesKey(key), Algorithm)
            //加密
            val cipher: Cipher = Cipher.getInstance(Algorithm)
            cipher.init(Cipher.ENCRYPT_MODE, deskey)
            return cipher.doFinal(src)
        } catch (e: Exception) {
            // Any key or cipher exception is swallowed, and the caller gets null.
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取完整的url地址
     */
    @JvmStatic
    fun getCompleteBillUrl(sheetNo:String,operDate:String):String?{
        AppLog.info(">>>>微平台发票地址>>>>>")
        AppLog.info("初始地址：$wxBillUrl")
        val billUrl = wxBillUrl
        // A URL with no slash skips the block and returns null.
        if (billUrl != null) {
            try {
                if(billUrl.contains("/")){
                    val index = billUrl.lastIndexOf("/")
                    // For "a/b/KEY", prefix is "a/b/" and key is "KEY".
                    val prefixUrl = billUrl.substring(0,index + 1)
                    val key = billUrl.substring(index + 1)
                    // Keeps the first 10 characters of operDate. A shorter string throws, is
                    // caught, and gives null.
                    val shortDate = operDate.substring(0,10)
                    val completeStr = "$sheetNo,$shortDate"
                    AppLog.info("待加密字符串：$completeStr")
                    val encryptStr = get3DesString(completeStr,key)
                    AppLog.info("加密后字符串：$encryptStr")
                    val url = "$prefixUrl$encryptStr"
                    AppLog.info("结果：$url")
                    return url
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }


    fun get3DesString(str: String, key: String): String? {
        if (!TextUtils.isEmpty(str)) {
            // Kotlin's toByteArray() encodes as UTF-8.
            val buf: ByteArray = str.toByteArray()
            val bufEnc: ByteArray? = encryptMode(key, buf)
            if (bufEnc != null) {
                var encryString = Base64.encodeToString(bufEnc, Base64.DEFAULT)
                // Swaps the Base64 characters that carry meaning in URLs for two-character codes,
                // so the ciphertext can sit in the link path.
                encryString = encryString.replace("/", "_a").replace("+", "_b").replace("=", "_c");
                return encryString
            }
        }
        return null
    }
}

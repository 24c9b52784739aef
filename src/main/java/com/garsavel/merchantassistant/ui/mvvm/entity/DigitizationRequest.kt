/*
 * Builds a base request whose constructor records the customer id as kmShopId and the current time
 * in milliseconds, then signs them with retailFormatId. sign() joins the three key=value pairs in
 * the order they were added, appends a fixed salt and MD5-hashes the result.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

import android.util.Log
import app.defaults.AppHelper
import com.blankj.utilcode.util.EncryptUtils
import java.util.Arrays

open class DigitizationRequest(private var retailFormatId: Int) {
    private var kmShopId: Long = 0L
    private var timestamp: String = ""
    private var sign: String = ""

    /**
     * sign() reads kmShopId and timestamp, so both must be set before it is called here.
     */
    init {
        // toLong throws NumberFormatException if the customer id is not a numeric string.
        kmShopId = AppHelper.getCustId().toLong()
        timestamp = System.currentTimeMillis().toString()
        sign = sign()
    }

    private fun sign():String {
        val list = ArrayList<String?>()
        list.add("kmShopId=$kmShopId")
        list.add("retailFormatId=$retailFormatId")
        list.add("timestamp=$timestamp")
        val size = list.size
        val arrList = list.toTypedArray<String?>()

        Arrays.sort(arrList,String.CASE_INSENSITIVE_ORDER)
        val sb = StringBuilder()
        for (i in 0 until size) {
            sb.append(list[i]).append("&")
        }
        var result = sb.toString()
        // For example, "kmShopId=5&retailFormatId=2&timestamp=170&" loses its final ampersand
        // here.
        if (result.endsWith("&")) {
            result = result.substring(0, result.length - 1)
        }
        result = "$result&YOUR_SIGN_SALT"

        //MD5加密
        result = EncryptUtils.encryptMD5ToString(result).lowercase()
        //去掉末尾两位字符
        val temp = result.substring(0, result.length - 2)
        Log.d("digitization sign","第二步：MD5加密后-->$temp")

        // The 32-character lowercase hex digest comes back as 30 characters, with the last two
        // dropped.
        return temp
    }
}

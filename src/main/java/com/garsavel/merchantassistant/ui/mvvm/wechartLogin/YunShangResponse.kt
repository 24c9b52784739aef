/*
 * Parses a server reply from JSON and lets the caller turn a failed reply into an exception.
 */
package com.garsavel.merchantassistant.ui.mvvm.wechartLogin

import com.google.gson.Gson
import com.garsavel.merchantassistant.net.exception.CodeException
import com.garsavel.merchantassistant.net.request.RowBaseReq

data class YunShangResponse(
    val code: String?,//	string	返回码：0000 代表返回成功  其他代表返回失败
    val IsOk: Boolean,	//	boolean	true代表返回成功  false代表返回失败
    val msg: String?	// string	返回的信息
) : RowBaseReq() {
    fun handlerResponse() {
        // Both checks must pass. For example, code "0000" with IsOk false still throws, and a null
        // msg falls back to a fixed text.
        if ("0000" != code || !IsOk) {
            throw CodeException(msg ?: "请求出错")
        }
    }

    companion object {
        fun parseJson(json: String): YunShangResponse {
            // 去除返回值中的换行转义符后再转换为bean
            val builder = json.replace("\\r\\n","")
            return Gson().fromJson(builder, YunShangResponse::class.java)
        }
    }
}

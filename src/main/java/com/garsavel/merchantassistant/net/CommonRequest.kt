/*
 * Wraps a stored-procedure name and its parameters into one request, serialized through
 * CommonRequestAdapter. realUrl() picks the endpoint by ERP version. Two variants build a URL path
 * from the procedure name, and the others post to a fixed generic procedure endpoint.
 */
package com.garsavel.merchantassistant.net

import com.google.gson.Gson
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.net.request.RowBaseReq
import com.garsavel.merchantassistant.net.url.NetUrl
import app.config.AuthInfo
import com.google.gson.annotations.JsonAdapter
import java.util.Locale

@JsonAdapter(CommonRequestAdapter::class)
open class CommonRequest<P>(private val ProName:String, val params: P):RowBaseReq() {

    /**
     * Throws on an empty string, so an empty segment such as one from "a__b" fails.
     */
    private fun firstCharToUpperCase(str: String): String {
        val a = str.substring(0, 1).uppercase(Locale.getDefault())
        val b = str.substring(1, str.length)
        return a + b
    }

    fun getRequestAddress(): String {
        if (ProName.isEmpty() || ProName.trim().isEmpty()) {
            return ""
        }
        // For example, "Ma_pr_get_LasterInPrice" becomes "MaPrGetLasterInPrice".
        val split = ProName.split("_")
        var mUrl = ""
        if (split.isNotEmpty()) {
            for (sp in split) {
                val s = firstCharToUpperCase(sp)
                mUrl = mUrl + s
            }
        }
        return mUrl
    }

    /**
     * params is serialized to JSON once, when the request is built.
     */
    private val Parms: String = Gson().toJson(params)

    open fun realUrl(): String {
        return if(ErpVersionType.isYunFan() || ErpVersionType.isYuYun()){
            NetUrl.finalNetUrl() + getRequestAddress()
        }
        else if(ErpVersionType.isXiaoWaSaas()){
            "http://xw.tyun.vendor.example:7999/DWTAPI/api/MerchantAssistant2/RunErpProcedureCommonFunc"

        }
        else{
            AuthInfo.getBaseUrl(true) + "MerchantAssistant2/RunErpProcedureCommonFunc"
        }
    }


}

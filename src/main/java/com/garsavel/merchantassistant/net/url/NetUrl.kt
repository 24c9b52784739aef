/*
 * Builds the base address for server calls by checking the ERP edition in a fixed order, and joins
 * fixed path segments onto it to form full request URLs. Every read of commonUrl runs that choice
 * again.
 */
package com.garsavel.merchantassistant.net.url

import com.garsavel.merchantassistant.app.ErpVersionType
import app.config.AuthInfo
import prefs.SpHelper

object NetUrl {
    const val Slash = "/"

    const val MerchantAssistant = "MerchantAssistant"
    const val MerchantAssistantWithSlash = "MerchantAssistant/"

    const val MerchantAssistant2 = "MerchantAssistant2"
    const val MerchantAssistant2WithSlash = MerchantAssistant2 + Slash

    const val MerchantAssistantApi = "MerchantAssistantApi"
    const val MerchantAssistantApiWithSlash = MerchantAssistantApi + Slash

    //netUrl
    @JvmStatic
    fun finalNetUrl(): String {
        //判断是否是运饭版
        if (ErpVersionType.isYunFan()) {
            return "https://cloud-api.example/app/api/"
        }

        //判断是否是芋云版，有保存的地址时使用该地址
        if (ErpVersionType.isYuYun()) {
            // A YuYun edition with an empty saved address does not return here; it falls through
            // to the checks below and, failing those, to the AuthInfo base URL.
            if (SpHelper.getInstance("yuYunSP").getString("yuYunUrl").length > 0) {
                return SpHelper.getInstance("yuYunSP").getString("yuYunUrl")
            }
        }
        if (ErpVersionType.isXiaoWaSaas()) {
            return "http://saas-api.example:7999/DWTAPI/api/"
        }
        return AuthInfo.getBaseUrl(true)
    }

    /**
     * This is a getter, not a stored value, so a changed edition or saved address shows up on the
     * next read, giving the chosen base plus "MerchantAssistant2/RunErpProcedureCommonFunc".
     */
    @JvmStatic
    val commonUrl: String
        get() = finalNetUrl() + MerchantAssistant2WithSlash + "RunErpProcedureCommonFunc"
}

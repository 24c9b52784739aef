/*
 * A common request that also carries BusinessBranchId. For YuShang or ZhiYing ERP versions it
 * targets the ChangeDuplex endpoint instead of the generic procedure URL. Within those versions,
 * YunFan and YuYun still derive the path from the procedure name.
 */
package com.garsavel.merchantassistant.net

import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.net.url.NetUrl

class SpecificBranchCommonRequest<P>(ProName: String, params: P) : CommonRequest<P>(ProName,params){
    var BusinessBranchId: String? = null

    override fun realUrl(): String {
        return if(ErpVersionType.isYuShangOrZhiYing()){
            if(ErpVersionType.isYunFan() || ErpVersionType.isYuYun()){
                NetUrl.finalNetUrl() + getRequestAddress()
            }
            else if(ErpVersionType.isXiaoWaSaas()){
                "http://xw.tyun.vendor.example:7999/DWTAPI/api/MerchantAssistant2/RunErpProcedureCommonFuncChangeDuplex"
            }
            else{
                "https://shopservice.cloud.vendor.example/api/MerchantAssistantApi/MerchantAssistant2/RunErpProcedureCommonFuncChangeDuplex"
            }

        }else{
            // All other versions fall back to the parent's endpoint choice.
            super.realUrl()
        }
    }
}

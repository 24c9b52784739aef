/*
 * Search filters for business orders. Only keyword comes from the caller; branch and store are
 * filled from WMSConfig.defaultStoreBean each time an instance is built.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder

import com.garsavel.merchantassistant.net.response.WMSStoreInfo
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig

class BOrderQueryParam(var deliveryBranchId: String? = null,
                       var deliveryBranchCode: String = "",
                       var storeId: String? = null,
                       var storeCode: String = "",
                       val keyword: String = ""
                       ) {
    init {
        // Branch and store always come from the configured default store
        val defaultStoreBean: WMSStoreInfo? = WMSConfig.defaultStoreBean
        // Branch or store values passed to the constructor are overwritten here. With no default
        // store, both ids become null.
        this.deliveryBranchId = defaultStoreBean?.deliveryBranchId
        // Codes fall back to an empty string, so they stay non-null.
        this.deliveryBranchCode = defaultStoreBean?.deliveryBranchCode ?: ""
        this.storeId = defaultStoreBean?.storeId
        this.storeCode = defaultStoreBean?.storeCode ?: ""
    }
}

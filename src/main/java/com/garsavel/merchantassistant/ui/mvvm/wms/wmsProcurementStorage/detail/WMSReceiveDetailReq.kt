package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail

import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig

/**
 * 采购入库/其他入库 详情
 */
data class WMSReceiveDetailReq(
    val SheetId: String? = null,
    val SheetNo: String? = null,
    val SheetType: String? = null,
    /**
     * 配送点ID
     */
    val deliveryBranchId: String = (WMSConfig.defaultStoreBean?.deliveryBranchId ?: ""),
    /**
     * 门店ID
     */
    val storeId: String = (WMSConfig.defaultStoreBean?.storeId ?: ""),
)

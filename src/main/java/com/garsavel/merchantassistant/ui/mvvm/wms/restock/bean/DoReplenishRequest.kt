/*
 * Request body for running a replenish task; the caller gives id, location and quantity, while
 * branch and store IDs come from global config.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.restock.bean

import com.garsavel.merchantassistant.config.ShopConfig
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig

/**
 * 执行补货任务请求体
 */
data class DoReplenishRequest(
    val id: String,
    val locationCode: String,
    val replenishQty: String,
) {
    /**
     * Read once at construction, so later config changes do not alter an existing request.
     */
    private val deliveryBranchId: String = ShopConfig.branchId

    /** 当前门店ID */
    private val storeId: String? = WMSConfig.defaultStoreBean?.storeId
}

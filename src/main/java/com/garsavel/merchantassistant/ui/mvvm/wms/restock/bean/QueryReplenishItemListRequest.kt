/*
 * Request body for querying replenish items. Every filter defaults to null, and the timestamp
 * defaults to the creation time. Store and branch fields are read from global config when the
 * request is built.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.restock.bean

import com.garsavel.merchantassistant.config.ShopConfig
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig
import app.defaults.AppHelper

/**
 * 查询补货商品列表请求体
 */
data class QueryReplenishItemListRequest(
    val locationCode: String? = null,
    val pickingLocationCode: String? = null,
    val itemId: String? = null,
    val itemSubno: String? = null,
    private val timestamp: Long = System.currentTimeMillis(),
) {
    /**
     * Both store fields are null when no default store bean is set.
     */
    private val storeCode: String? = WMSConfig.defaultStoreBean?.storeCode
    private val storeId: String? = WMSConfig.defaultStoreBean?.storeId
    private val deliveryBranchCode: String? = AppHelper.getShopCode()
    private val deliveryBranchId: String = ShopConfig.branchId
}

package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect

import com.garsavel.merchantassistant.config.ShopConfig
import app.defaults.AppHelper

/**
 * 货架列表查询请求
 *
 * @param deliveryBranchCode 配送分店代码（可选）
 * @param deliveryBranchId 配送分店ID（可选）
 * @param storeId 商户ID（可选）
 * @param storeCode 商户代码（可选）
 * @param keyword 货架编号/名称（可选）
 * @param locationType 查询类型（可选）
 */
data class LocationListRequest(
    val deliveryBranchCode: String? = AppHelper.getShopCode(),
    val deliveryBranchId: String? = ShopConfig.branchId,
    val storeId: String? = null,
    val storeCode: String? = null,
    val keyword: String? = null,
    val locationType: String? = null
)

package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory

import com.garsavel.merchantassistant.config.ShopConfig

/**
 * 快速盘点单列表查询条件；日期由调用方补上时分秒
 */
data class ShelvesQuickInventoryReq(
    var beginDate: String = "",
    var endDate: String = "",
    var storeId: String? = null,
    var storeCode: String = "",
    var branchId: String = ShopConfig.branchId ?: ""
)

package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch

import com.garsavel.merchantassistant.config.ShopConfig

/**
 * 查询货架盘点批次列表：当前门店
 */
data class ShelvesInventoryBatchReq(
    val branchId: String = ShopConfig.branchId ?: ""
)

package com.garsavel.merchantassistant.net.response

import com.garsavel.merchantassistant.db.bean.ItemUnitBranchPrice

/**
 * 仓库商品单位价格列表
 */
data class GetWarehouseItemUnitPriceListResponse(
    val DATA_1: List<ItemUnitBranchPrice>?
)

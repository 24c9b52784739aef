package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer

/**
 * 调货-移位 UI状态
 */
data class TransferShelfUiState(
    val branchName: String = "",  // 门店名称
    val itemName: String = "",  // 商品名称
    val inventoryUnitName: String = "",  // 库存单位
    val moveOutShelfName: String = "",  // 移出货架名称
    val canMoveOutQty: Double = 0.0,  // 可移出数量
    val moveInShelfName: String? = null   // 移入货架名称（扫描到的货架号）
)

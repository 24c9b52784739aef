/*
 * Supplies one hard-coded shelves inventory master record as mock list data, and converts a
 * DetailBean into a ShelvesInventoryGoodItem by copying its fields across.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory

import com.garsavel.merchantassistant.net.response.DetailBean

/**
 * Built on first read only, and the same list is returned on every later read.
 */
val mockShelvesInventoryList: List<ShelvesInventoryMaster> by lazy {
    buildMockShelvesInventoryList()
}

private fun buildMockShelvesInventoryList(): List<ShelvesInventoryMaster> {
    // Arguments are positional, so their order must match the ShelvesInventoryMaster constructor.
    val shelvesInventoryMaster = ShelvesInventoryMaster(
        "40820435",
        "210517",
        "示例配送中心",
        "LD0000202403050002",
        "1764856240745361433",
        "1764479476328157190",
        "LH0000202403040001",
        "1679739949795086336",
        "97",
        "默认常温仓",
        "0",
        "0",
        "A-01",
        "2024-03-06 13:32",
        "429766278",
        "857857",
        "张三"
    )

    return listOf(shelvesInventoryMaster)

}

/**
 * Fields pass through in order; unitFactor is the only one converted, via toString.
 */
fun DetailBean.toShelvesInventory(): ShelvesInventoryGoodItem {
    return ShelvesInventoryGoodItem(
        itemId,
        itemSubno,
        itemName,
        itemSize,
        unitFactor.toString(),
        locationCode,
        retailPrice,
        memo,
        unitNo,
        acturalQty,
        productDate,
        checkDate
    )
}

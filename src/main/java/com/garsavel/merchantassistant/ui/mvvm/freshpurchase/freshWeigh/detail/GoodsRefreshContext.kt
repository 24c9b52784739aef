package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail

// 刷新目标标识：sheetNo + itemId + filter
internal data class GoodsRefreshContext(
    val sheetNo: String,
    val itemId: String,
    val filter: Boolean
)

package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

/**
 * 申购分店选择查询请求体。
 */
data class FreshPurchaseBranchSelectionQueryRequest(
    var SheetNo: String? = "",
    var ItemId: String? = "",
    var SupId: String? = "",
    var WaveNo: String? = "",
)

package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

/**
 * 申购分店选择查询响应体。
 */
data class FreshPurchaseBranchSelectionResponse(
    var ItemId: String? = "",
    var SupId: String? = "",
    var PsSpec: String? = "",
    var PsUnitNo: String? = "",
    var UnitNo: String? = "",
    var StockUnitNo: String? = "",
    var BranchList: List<FreshPurchaseBranchItemBean>? = listOf(),
)

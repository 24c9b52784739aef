package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

/**
 * All fields are nullable Strings defaulting to empty, so quantities, price and amount are text
 * and may be null.
 */
data class FreshPurchaseBulkPurchaseBean(
    var ItemId: String? = "",
    var SupId: String? = "",
    var SupName: String? = "",
    var ItemName: String? = "",
    var ItemSubNo: String? = "",
    var UnitNo: String? = "",
    var StockUnitNo: String? = "",
    var OrderPcs: String? = "",
    var OrderQty: String? = "",
    var Price: String? = "",
    var Amount: String? = "",
    var PsSpec: String? = "",
    var PurchaseFlag: String? = ""
)

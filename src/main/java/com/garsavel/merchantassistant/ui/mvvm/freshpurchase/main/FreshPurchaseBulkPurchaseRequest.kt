/*
 * One line to submit for a sheet: item, supplier, operator, order counts, price and amount.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

data class FreshPurchaseBulkPurchaseRequest(
    var SheetNo: String? = "",
    var ItemId: String? = "",
    var SupId: String? = "",
    var OperId: String? = "",
    var OrderPcs: String? = "",
    var OrderQty: String? = "",
    var Price: String? = "",
    var Amount: String? = ""
)

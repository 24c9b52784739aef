/*
 * One purchase line for bulk purchasing, with item, supplier, order, price and spec values as
 * nullable strings. It also holds the chosen branches and the request counts for those branches.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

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
) {
    /** 所选门店，及按下标对应的客户标记 */
    var branchNos: List<String> = emptyList()
    /**
     * These are declared in the class body, so the generated equals, hashCode, toString and copy
     * leave out all four properties.
     */
    var custFlags: List<String> = emptyList()

    /** 所选门店的要货件数和数量；未选门店时为空，显示和提交用订货值 */
    var requestPcs: String? = null
    var requestQty: String? = null
}

/*
 * One supplier line of a fresh weigh receipt on top of a shared bean; Pcs, UnitTareQty and
 * ItemSubNo can be changed after loading, while the supplier and order values stay fixed.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt

import com.garsavel.merchantassistant.net.response.BaseFreshPurchaseBean

class FreshPurchaseReceiptResponse(
    val SupNo: String,
    val SupName: String,
    val OrderQty: Double,
    val OrderPcs: String,
    var Pcs: String,
    var UnitTareQty: String? = null,
    var ItemSubNo: String? = null,
) : BaseFreshPurchaseBean() {

}

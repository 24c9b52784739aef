/*
 * One purchased item line, with quantities, unit price and amount held as Double, unlike the
 * string fields of PurchaseDetail.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage

data class PurchaseItemDetail(
    // 品项名称
    val ItemName: String,
    //采购数量
    val PurchaseQty: Double,
    //收货数量
    val ReceiveQty: Double,
    //单价
    val ActuralPrice: Double,
    //货区金额
    val SubAmt: Double
)

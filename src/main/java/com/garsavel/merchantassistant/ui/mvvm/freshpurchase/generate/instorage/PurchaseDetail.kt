/*
 * Summary row keyed by OperId, with nullable name, item count and amount, all held as strings.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage

data class PurchaseDetail(
    val OperId: String,
    //供应链名称
    val OperName: String?,
    //货区品项数
    val ItemCount: String?,
    //货区金额
    val SubAmt: String?
)

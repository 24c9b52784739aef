/*
 * Request body tying a branch and item to a calibrate value.
 */
package com.garsavel.merchantassistant.net.request

data class UpDataFreshPrBillPurchaseCalibrateItem(
    var BranchNo: String,
    val ItemId: String,


    val CalibrateItem: String,
    val UnitWeightQty: String? = null
)

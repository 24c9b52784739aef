/*
 * Bundles four weighing quantity values, each held as a string, into one immutable value.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh

data class FreshWeighStoredQuantities(
    val deliveryQty: String,
    val deliveryNum: String,
    val tareQty: String,
    val weightQty: String
)

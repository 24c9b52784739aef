/*
 * Holds one discount code's status and amount, both as strings; only ItemName may be null.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class DiscountCodeDetail(
    val DiscountNo: String,
    val ItemName: String?,
    val Status: String,
    val YhAmount: String
)

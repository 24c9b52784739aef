/*
 * Requires begin and end dates; DiscountName, ItemClsNo and ItemNo stay null unless given.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class PostDiscountCodeList(
    val begin_date: String,
    val end_date: String,
    val DiscountName: String? = null,
    val ItemClsNo: String? = null,
    val ItemNo: String? = null,
)

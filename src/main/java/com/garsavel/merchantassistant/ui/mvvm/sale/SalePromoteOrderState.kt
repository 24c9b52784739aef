/*
 * Holds the clerk number, clerk name and memo for the order, all defaulting to empty.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale

data class SalePromoteOrderState(
    val clerkNo: String? = "",
    val clerkName: String? = "",
    val memo: String = "",
)

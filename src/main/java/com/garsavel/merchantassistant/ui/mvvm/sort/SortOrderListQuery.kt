/*
 * Sort order list filter with a required date range and optional narrowing fields.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

data class SortOrderListQuery(
    val startDate: String,
    val endDate: String,
    val branchNo: String = "",
    val memo: String? = null,
    val deliveryStoreNo: String = ""
)

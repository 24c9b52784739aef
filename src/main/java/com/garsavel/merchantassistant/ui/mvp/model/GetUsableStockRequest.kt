package com.garsavel.merchantassistant.ui.mvp.model

/**
 * Carries branch, item id and item sub number for a usable-stock lookup.
 */
data class GetUsableStockRequest(
    val BranchId: String,
    val ItemId: String,
    val ItemSubNo: String
)

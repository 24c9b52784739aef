package com.garsavel.merchantassistant.ui.mvp.model

/**
 * Holds the returned stock quantity as a nullable string, not a number.
 */
data class GetUsableStockResponse(
    val StockQty: String?
)

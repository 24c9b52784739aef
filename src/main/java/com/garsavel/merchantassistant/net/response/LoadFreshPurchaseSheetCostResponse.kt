package com.garsavel.merchantassistant.net.response

import json.JsonName

data class LoadFreshPurchaseSheetCostResponse(
    @JsonName("DATA_1") private val sheetCost: List<SheetCost>?,
    @JsonName("DATA_2") val sheetCostDetail: List<SheetCostDetail>? = null,
) {
    /**
     * Returns null when sheetCost is null or empty. Rows after the first are ignored.
     */
    fun singleSheetCost() = sheetCost?.firstOrNull()
}

/*
 * Gson maps DATA_1 to sheet costs and DATA_2 to cost detail rows.
 */
package com.garsavel.merchantassistant.net.response

import com.google.gson.annotations.SerializedName

data class LoadFreshPurchaseSheetCostResponse(
    @SerializedName("DATA_1") private val sheetCost: List<SheetCost>?,
    @SerializedName("DATA_2") val sheetCostDetail: List<SheetCostDetail>? = null,
) {
    /**
     * Returns null when DATA_1 is absent or empty.
     */
    fun singleSheetCost() = sheetCost?.firstOrNull()
}

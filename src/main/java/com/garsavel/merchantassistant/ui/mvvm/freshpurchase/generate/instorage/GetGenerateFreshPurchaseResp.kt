/*
 * Gson response carrying purchase detail rows, a sheet list exposed only through its first entry,
 * and goods rows, plus a helper that totals the row subtotals.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage

import app.util.CommonUtils
import com.garsavel.merchantassistant.util.ktExpand.round2Zero
import com.google.gson.annotations.SerializedName

data class GetGenerateFreshPurchaseResp(

    @SerializedName("DATA_1")
    val purchaseDetails: List<PurchaseDetail>? = null,
    @SerializedName("DATA_2")
    private val sheetList: List<PurchaseSheet>? = null,
    @SerializedName("DATA_3")
    val goodsList:List<GoodsBean>? = null
) {


    /**
     * Each SubAmt string is parsed with parseDoubleSafe and summed. round2Zero also receives null
     * when purchaseDetails is null.
     */
    fun getTotalSubAmt() = purchaseDetails?.sumByDouble {
        CommonUtils.parseDoubleSafe(it.SubAmt)
    }.round2Zero()


    /**
     * Returns null when the sheet list is missing or empty.
     */
    fun realSheet():PurchaseSheet? = sheetList?.firstOrNull()

}

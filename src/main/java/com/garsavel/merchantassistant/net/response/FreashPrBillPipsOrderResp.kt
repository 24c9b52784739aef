/*
 * Wraps a purchase-order response of three Gson-read lists under DATA_1 to DATA_3. The first two
 * lists are private and are reached only through their first element.
 */
package com.garsavel.merchantassistant.net.response

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GoodsBean
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.PurchaseSheet
import com.google.gson.annotations.SerializedName

data class FreashPrBillPipsOrderResp(
    @SerializedName("DATA_1") private val purchaseDetails: List<FreashPrBillPipsOrderRespDATA1>? = null,
    @SerializedName("DATA_2") private val sheetList: List<PurchaseSheet>? = null,
    @SerializedName("DATA_3") val goodsList: List<GoodsBean>? = null
) {
    /**
     * Returns null when the list is absent or empty, and the same holds for realSheetList.
     */
    fun realSheetDetail() = purchaseDetails?.firstOrNull()
    fun realSheetList() = sheetList?.firstOrNull()

}

/*
 * Gson response whose DATA_1 array maps to the per-item purchase detail rows.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage

import com.google.gson.annotations.SerializedName

data class GetGenerateFreshPurchaseItemDetailResp(

    @SerializedName("DATA_1")
    val purchaseDetails: List<PurchaseItemDetail>? = null

)

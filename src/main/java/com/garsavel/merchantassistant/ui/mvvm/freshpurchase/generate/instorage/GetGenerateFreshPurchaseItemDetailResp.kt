package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage

import ua.b_2

/**
 * purchaseDetails is null when the field is absent, so callers check for null or empty.
 */
data class GetGenerateFreshPurchaseItemDetailResp(

    @b_2("DATA_1")
    val purchaseDetails: List<PurchaseItemDetail>? = null

)

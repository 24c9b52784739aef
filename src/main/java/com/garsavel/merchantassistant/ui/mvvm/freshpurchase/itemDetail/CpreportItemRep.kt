/*
 * Gson-mapped response that groups item info, recent purchases and delivery-out records under the
 * DATA_1, DATA_2 and DATA_3 keys.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail

import com.google.gson.annotations.SerializedName

data class CpreportItemRep(
        @field:SerializedName("DATA_1")
        private val itemInfoList: List<CpreportItemRepDATA1>? = null,
        @field:SerializedName("DATA_2")
        val recentPurchaseList: List<CpreportItemRepDATA2>? = null,
        @field:SerializedName("DATA_3")
        val deliveryOutList: List<CpreportItemRepDATA3>? = null
) {

        /**
         * Exposes only the first DATA_1 entry. A missing or empty list yields null instead of
         * throwing.
         */
        val itemInfo: CpreportItemRepDATA1?
                get() = itemInfoList?.getOrNull(0)
}

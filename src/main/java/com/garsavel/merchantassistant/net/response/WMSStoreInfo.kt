/*
 * Serializable store record; goodsFilterBranchCode is recomputed on each read from the ERP version
 * check.
 */
package com.garsavel.merchantassistant.net.response

import com.garsavel.merchantassistant.app.ErpVersionType

import java.io.Serializable

data class WMSStoreInfo(
    val storeId: String? = null,
    val storeCode: String = "",
    val storeName: String = "",
    val deliveryBranchId: String? = null,
    val deliveryBranchCode: String = ""
) : Serializable {
    val goodsFilterBranchCode: String
        get() {
            // When isYunFan is true, delivery code D1 and store S2 yield D1_S2.
            return if (ErpVersionType.isYunFan()) {
                "${deliveryBranchCode}_$storeCode"
            } else {
                storeCode
            }
        }
}

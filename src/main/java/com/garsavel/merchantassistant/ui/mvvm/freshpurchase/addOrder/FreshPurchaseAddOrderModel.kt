/*
 * Builds a fixed, in-memory list of add-order bills without any network call.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder

import com.garsavel.merchantassistant.net.response.GetfreashPrBillCheckNewRequestBillResponse

/**
 * loadOrderList creates a new list on every call by spreading an array into mutableListOf. It
 * holds six entries built from the same five constructor arguments, so the entries have identical
 * contents. The declared return type is read-only, but the object underneath is mutable.
 */
class FreshPurchaseAddOrderModel {
    /**
     * 生鲜采购加单列表
     */
    fun loadOrderList(): List<GetfreashPrBillCheckNewRequestBillResponse> =
        mutableListOf(
            *arrayOf(
                GetfreashPrBillCheckNewRequestBillResponse(
                    "129038120983",
                    "总部",
                    "王五",
                    "2023-8-19",
                    "YH"
                ),
                GetfreashPrBillCheckNewRequestBillResponse(
                    "129038120983",
                    "总部",
                    "王五",
                    "2023-8-19",
                    "YH"
                ),
                GetfreashPrBillCheckNewRequestBillResponse(
                    "129038120983",
                    "总部",
                    "王五",
                    "2023-8-19",
                    "YH"
                ),
                GetfreashPrBillCheckNewRequestBillResponse(
                    "129038120983",
                    "总部",
                    "王五",
                    "2023-8-19",
                    "YH"
                ),
                GetfreashPrBillCheckNewRequestBillResponse(
                    "129038120983",
                    "总部",
                    "王五",
                    "2023-8-19",
                    "YH"
                ),
                GetfreashPrBillCheckNewRequestBillResponse(
                    "129038120983",
                    "总部",
                    "王五",
                    "2023-8-19",
                    "YH"
                )
            )
        )

}

/*
 * Request body carrying only a branch number for the item stock info call.
 */
package com.garsavel.merchantassistant.net.request

import com.garsavel.merchantassistant.net.CommonRequest

/**
 * @name：ma_pr_freashPrBill_get_itemstock_info
 */
data class GetItemStockInfoRequest(
    val BranchNo: String
){
    /**
     * Pairs this object with its fixed operation name.
     */
    fun toCommonRequest(): CommonRequest<GetItemStockInfoRequest> {
        return CommonRequest("ma_pr_freashPrBill_get_itemstock_info", this)
    }
}

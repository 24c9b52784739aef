/*
 * Fetches one item detail from the network and turns the raw HttpResult into a
 * FreshPurchaseItemDetailResult. getCpreportItemDetail makes the suspending service call first. It
 * then wraps that single response in a one-element flow, whose map step runs handleResponseResult.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.OrderDetaiReq
import com.garsavel.merchantassistant.net.service.FreshPurchaseService
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class FreshPurchaseItemDetailRepository {
    private val api = FreshPurchaseService.create()
    private fun handleResponseResult(result: HttpResult<CpreportItemRep>): FreshPurchaseItemDetailResult {
        // Success is tested before logout, so a response matching both becomes ItemDetail.
        return when {
            ApiResultUtils.isSucceeded(result) -> {
                val detail = result.data
                FreshPurchaseItemDetailResult.ItemDetail(detail)
            }
            ApiResultUtils.isLogout(result) -> {
                val message = result.message
                FreshPurchaseItemDetailResult.Logout(message)
            }
            else -> {
                // Uses message first, then extInfo; only when both are null does the fixed
                // fallback text apply.
                val errMsg = result.message ?: (result.extInfo ?: "no error message")
                FreshPurchaseItemDetailResult.GetCpreportItemDetailErr(errMsg)
            }
        }
    }

    /**
     * Requests the cpreport item detail and maps the response to a result flow.
     */
    suspend fun getCpreportItemDetail(req: OrderDetaiReq): Flow<FreshPurchaseItemDetailResult> {
        val reqTmp = CommonRequest("ma_pr_get_freashPrBill_cpreport_item", req)
        // The request finishes here, before any collector exists, so collecting the returned flow
        // triggers no further call and request failures surface from this function.
        val response = api.getCpreportItemDetail(reqTmp.realUrl(), reqTmp)
        return flowOf(response)
            .map { handleResponseResult(it) }
    }

}

/*
 * Wraps the two sheet-cost calls to FreshPurchaseService. Each call goes out as a CommonRequest
 * tagged with an operation name, and that request's realUrl gives the endpoint. The two-argument
 * overload fetches the cost header and detail lines. The four-argument overload shares the name
 * but builds a SaveFreshPurchaseSheetCostRequest holding the total expense and posts it through
 * saveFreshPurchaseSheetCost.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerNoResult
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.request.ItemCost
import com.garsavel.merchantassistant.net.request.SaveFreshPurchaseSheetCostRequest
import com.garsavel.merchantassistant.net.response.LoadFreshPurchaseSheetCostRequest
import com.garsavel.merchantassistant.net.response.LoadFreshPurchaseSheetCostResponse
import com.garsavel.merchantassistant.net.service.FreshPurchaseService

class FreshPurchaseSheetCostModel {

    suspend fun loadSheetCost(sheetNo: String, waveNo: String?): LoadFreshPurchaseSheetCostResponse {
        val request = CommonRequest(
            "ma_pr_get_expense_po_info",
            LoadFreshPurchaseSheetCostRequest(sheetNo, waveNo)
        )
        return FreshPurchaseService.create().loadFreshPurchaseSheetCost(request, request.realUrl()).handlerResultValue()
    }

    suspend fun loadSheetCost(sheetNo: String, waveNo: String?, expense: String, list: List<ItemCost>) {
        val request = SaveFreshPurchaseSheetCostRequest(sheetNo, waveNo, expense)
        // Adds the per-line ItemCost amounts to the request before it is wrapped and sent.
        request.splice(list)
        val commonRequest = CommonRequest("ma_pr_update_expense_po_info", request)
        FreshPurchaseService.create().saveFreshPurchaseSheetCost(commonRequest, commonRequest.realUrl()).handlerResultValue()
    }
}

/*
 * Fetches bill data through BusinessService. Each query wraps its request in BaseBMRequest and
 * then BusinessReq, and calls the service. It then decrypts the reply into an HttpBMResult using a
 * Gson type token. The list query maps the result into an OCRBillDetailState, while the summary
 * query checks the result code itself. Both are suspend functions, so they must be called from a
 * coroutine.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail

import com.garsavel.merchantassistant.net.business.bean.BusinessReq
import com.garsavel.merchantassistant.net.business.bean.QueryByPageReq
import com.garsavel.merchantassistant.net.business.bean.QueryByPageResp
import com.garsavel.merchantassistant.net.business.bean.QueryStreamSummaryReq
import com.garsavel.merchantassistant.net.business.bean.QueryStreamSummaryResp
import com.garsavel.merchantassistant.net.business.service.BusinessService
import com.garsavel.merchantassistant.net.httpResult.HttpBMResult
import com.garsavel.merchantassistant.net.request.BaseBMRequest

class OCRBillDetailRepository {
    suspend fun queryBillList(req: QueryByPageReq): OCRBillDetailState {
        // 先把 req 包一层 BaseBMRequest，再交给 BusinessReq
        val baseReq = BaseBMRequest.create(req)
        val businessReq = BusinessReq(baseReq)

        val apiService = BusinessService.create()

        val apiResp = apiService.queryByPage(businessReq)
        // An anonymous TypeToken subclass keeps the full generic type, which erasure would
        // otherwise drop, so decryptData can build QueryByPageResp items.
        val type = object : com.google.gson.reflect.TypeToken<HttpBMResult<QueryByPageResp>>() {}.type

        val httpBMResult = apiResp.decryptData(type) as HttpBMResult<QueryByPageResp>
        val businessResp = httpBMResult.handleResult()
        // totalMoney is always 0.0 from this method; only the list and count come from the
        // response.
        return OCRBillDetailState(
            list = businessResp.results.toList(),
            totalCount = businessResp.totalCount,
            totalMoney = 0.0
        )
    }

    suspend fun queryStreamSummary(req: QueryStreamSummaryReq): QueryStreamSummaryResp {
        // 先把 req 包一层 BaseBMRequest，再交给 BusinessReq
        val baseReq = BaseBMRequest.create(req)
        val businessReq = BusinessReq(baseReq)

        val apiService = BusinessService.create()

        val apiResp = apiService.queryStreamSummary(businessReq)
        val result = apiResp.decryptData(object : com.google.gson.reflect.TypeToken<HttpBMResult<QueryStreamSummaryResp>>() {}.type) as HttpBMResult<QueryStreamSummaryResp>

        // Code 0 with null data, or any other code, yields a zero summary instead of an exception.
        if (result.code == 0) {
            return result.data ?: QueryStreamSummaryResp(0.toDouble(), 0)
        } else {
            return QueryStreamSummaryResp(0.toDouble(), 0)
        }
    }
}

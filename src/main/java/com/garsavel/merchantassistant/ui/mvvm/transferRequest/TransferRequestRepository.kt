/*
 * Sends transfer-request calls to the backend. Each suspend method wraps its request in a
 * CommonRequest with an operation name, posts it to that request's realUrl() through the shared
 * service, and unwraps the HTTP result.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferRequest

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerNoResult
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.request.DeleteCollectRequest
import com.garsavel.merchantassistant.net.request.OrderMasterReq
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.service.TransferBusinessService

class TransferRequestRepository {
    /**
     * A single service instance, created once per repository and reused by both calls.
     */
    private val mApi = TransferBusinessService.create()

    suspend fun delTransferRequest(request: DeleteCollectRequest) {
        val commonRequest = CommonRequest("ma_pr_sheet_delete", request)
        val httpResult = mApi.delTransferRequest(commonRequest.realUrl(), commonRequest)
        // The result is only checked and nothing is returned, so a caller awaits this call just
        // for completion.
        httpResult.handlerNoResult()
    }

    suspend fun getTransferList(request: OrderMasterReq): List<MasterBean> {
        val commonRequest = CommonRequest("ma_pr_get_transferrequest_list", request)
        val httpResult = mApi.getTransferRequestList(commonRequest.realUrl(), commonRequest)
        // handlerResult unwraps the response payload into the list of MasterBean entries returned
        // to the caller.
        return httpResult.handlerResult()
    }
}

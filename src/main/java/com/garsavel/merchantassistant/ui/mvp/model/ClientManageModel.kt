/*
 * Loads customer data for client management by two routes. The suspend functions call
 * WholesaleService directly and unwrap each response with handlerResult. loadClientInfo goes
 * through the injected Api and returns an Observable.
 */
package com.garsavel.merchantassistant.ui.mvp.model

import app.defaults.AppHelper
import io.reactivex.Observable
import app.util3.BaseModel
import com.garsavel.merchantassistant.db.bean.ClientInfo
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.handlerResult
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.request.CommonClientReq
import com.garsavel.merchantassistant.net.response.GetWaitApproveListResponse
import com.garsavel.merchantassistant.net.service.WholesaleService
import com.garsavel.merchantassistant.net.url.NetUrl
import javax.inject.Inject

/**
 * The constructor-injected Api is used only by loadClientInfo; the suspend functions bypass it.
 */
class ClientManageModel @Inject constructor(private val api: Api) : BaseModel() {

    suspend fun getClientInfo(): List<ClientInfo> {
        // Posts a CommonRequest, which wraps a procedure name and a CommonClientReq, to
        // NetUrl.commonUrl.
        val result = WholesaleService.service.getClientList(
            NetUrl.commonUrl,
            CommonRequest(
                "ma_pr_get_customer_list_query",
                CommonClientReq("-1", CustomerList = "1")
            )
        )
        return result.handlerResult()
    }

    suspend fun getWaitApproveList(): List<GetWaitApproveListResponse> {
        // The query is scoped by the current customer id and shop code taken from AppHelper.
        val response = WholesaleService.service.getWaitApproveList(
            CustId = AppHelper.getCustId(),
            BranchNo = AppHelper.getShopCode(),
        )
        return response.handlerResult()
    }

    /**
     * Callback-free variant returning Observable. Both filters are passed as null.
     */
    fun loadClientInfo(): Observable<List<ClientInfo>> {
        return api.getClient(null, null)
    }
}

/*
 * Declares the transfer-request document calls: listing, searching, reading details, listing
 * source documents, saving drafts, approving and deleting. Every call except getTransferInList
 * defaults its url to an empty string, so a caller that omits the url sends the request to the
 * base URL itself. The companion's procedure names are plain strings that no method reads.
 * create() builds the implementation from the shared AppUtils.retrofit instance.
 */
package com.garsavel.merchantassistant.net.service

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.AuditOrderReq
import com.garsavel.merchantassistant.net.request.DeleteCollectRequest
import com.garsavel.merchantassistant.net.request.MasterReq
import com.garsavel.merchantassistant.net.request.OrderDetaiReq
import com.garsavel.merchantassistant.net.request.OrderMasterReq
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.response.SaveRespBean
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import app.util2.AppUtils

/**
 * getTransferInList and saveTransferRequest post their request types directly, while the other
 * calls wrap the body in CommonRequest. getTransferInList returns a plain List, not BaseData1.
 * getTransferRequestInfoFromOri has the same shape as getTransferRequestInfo but returns io.reactivex.Observable, so
 * it can be called outside a coroutine. The suspend calls throw HttpException on non-2xx.
 */
interface TransferBusinessService {
    /**
     * 获取转出请求单据列表
     */
    @POST
    suspend fun getTransferInList(
        @Url url: String,
        @Body orderMasterReq: OrderMasterReq
    ): HttpResult<List<MasterBean>>

    /**
     * 获取转出请求单据列表/搜索
     */
    @POST
    suspend fun getTransferRequestList(
        @Url url: String = "",
        @Body req: CommonRequest<OrderMasterReq>
    ): HttpResult<BaseData1<MasterBean>>

    /**
     * 获取转出请求单据详情
     */
    @POST
    suspend fun getTransferRequestInfo(
        @Url url: String = "",
        @Body req: CommonRequest<OrderDetaiReq>
    ): HttpResult<BaseData1<DetailBean>>

    /**
     * 获取转出请求单据详情
     */
    @POST
    fun getTransferRequestInfoFromOri(
        @Url url: String = "",
        @Body req: CommonRequest<OrderDetaiReq>
    ): io.reactivex.Observable<HttpResult<BaseData1<DetailBean>>>

    /**
     * 获取转出请求原单列表
     */
    @POST
    suspend fun getTransferRequestOriList(
        @Url url: String = "",
        @Body statusReq: CommonRequest<OrderMasterReq>
    ): HttpResult<BaseData1<MasterBean>>

    /**
     * 保存转出请求单草稿
     */
    @POST
    suspend fun saveTransferRequest(@Url url: String = "",
                                    @Body req: MasterReq):
            HttpResult<SaveRespBean>

    /**
     * 审核转出请求
     */
    @POST
    suspend fun auditTransferRequest(
        @Url url: String = "",
        @Body req: CommonRequest<AuditOrderReq>
    ): HttpResult<Any>

    /**
     * 删除转出请求
     */
    @POST
    suspend fun delTransferRequest(
        @Url url: String = "",
        @Body req: CommonRequest<DeleteCollectRequest>
    ): HttpResult<Any>

    /**
     * These are procedure names for the transfer-request calls. Nothing here ties a constant to a
     * method, so the caller chooses which one goes into each request.
     */
    companion object {
        // 转出请求sp
        const val ma_pr_get_transferrequest_list = "ma_pr_get_transferrequest_list"
        const val ma_pr_get_transferrequest_info = "ma_pr_get_transferrequest_info"
        const val ma_pr_get_transferrequest_orilist = "ma_pr_get_transferrequest_orilist"
        const val ma_pr_approve_transferrequest = "ma_pr_approve_transferrequest"
        const val ma_pr_sheet_delete = "ma_pr_sheet_delete"

        // Returns a fresh Retrofit proxy on each call. Because most methods default url to an
        // empty string, the base URL of AppUtils.retrofit alone decides where their requests go
        // when a caller omits the url.
        fun create(): TransferBusinessService {
            return AppUtils.retrofit.create(TransferBusinessService::class.java)
        }
    }
}

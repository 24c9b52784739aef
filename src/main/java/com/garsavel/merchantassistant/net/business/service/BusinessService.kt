/*
 * Declares Retrofit POST endpoints under /third/account. Each sends its request in the body
 * wrapped as BusinessReq around BaseBMRequest, and gets back BusinessBean around HttpBMResult.
 * Suspend methods are called from coroutines. The Observable methods suit RxJava callers and do
 * nothing until subscribed. Two operations come in both forms and share one path constant, so both
 * forms reach the same endpoint. create() turns the interface into a proxy using the Retrofit
 * instance from BusinessApi.
 */
package com.garsavel.merchantassistant.net.business.service

import io.reactivex.Observable
import com.garsavel.merchantassistant.net.business.BusinessApi
import com.garsavel.merchantassistant.net.business.bean.AddMoneyReq
import com.garsavel.merchantassistant.net.business.bean.AddMoneyResp
import com.garsavel.merchantassistant.net.business.bean.AuthRecordOrderReq
import com.garsavel.merchantassistant.net.business.bean.AuthRecordOrderResp
import com.garsavel.merchantassistant.net.business.bean.BusinessBean
import com.garsavel.merchantassistant.net.business.bean.BusinessReq
import com.garsavel.merchantassistant.net.business.bean.DeductionMoneyReq
import com.garsavel.merchantassistant.net.business.bean.DeductionMoneyResp
import com.garsavel.merchantassistant.net.business.bean.FindByUniqueFlagReq
import com.garsavel.merchantassistant.net.business.bean.FindByUniqueFlagResp
import com.garsavel.merchantassistant.net.business.bean.ProductMessageReq
import com.garsavel.merchantassistant.net.business.bean.ProductMessageResp
import com.garsavel.merchantassistant.net.business.bean.QueryByPageReq
import com.garsavel.merchantassistant.net.business.bean.QueryByPageResp
import com.garsavel.merchantassistant.net.business.bean.QueryStreamSummaryReq
import com.garsavel.merchantassistant.net.business.bean.QueryStreamSummaryResp
import com.garsavel.merchantassistant.net.httpResult.HttpBMResult
import com.garsavel.merchantassistant.net.request.BaseBMRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries.
 */
interface BusinessService {
    /**
     * 查询产品信息
     */
    @POST(queryProductMessage)
    suspend fun queryProductMessage(@Body req: BusinessReq<BaseBMRequest<ProductMessageReq>>): BusinessBean<HttpBMResult<List<ProductMessageResp>>>

    /**
     * 扣款
     */
    @POST(deductionMoney)
    suspend fun deductionMoney(@Body req: BusinessReq<BaseBMRequest<DeductionMoneyReq>>): BusinessBean<HttpBMResult<DeductionMoneyResp>>

    /**
     * 扣款
     */
    @POST(deductionMoney)
    fun deductionMoneySync(@Body req: BusinessReq<BaseBMRequest<DeductionMoneyReq>>): Observable<BusinessBean<HttpBMResult<DeductionMoneyResp>>>

    /**
     * 根据唯一标识查询
     */
    @POST(findByUniqueFlag)
    fun findByUniqueFlag(@Body req: BusinessReq<BaseBMRequest<FindByUniqueFlagReq>>): Observable<BusinessBean<HttpBMResult<FindByUniqueFlagResp>>>

    /**
     * 加款
     */
    @POST(addMoney)
    suspend fun addMoney(@Body req: BusinessReq<BaseBMRequest<AddMoneyReq>>): BusinessBean<HttpBMResult<AddMoneyResp>>

    /**
     * 查询授权记录订单
     */
    @POST(selectAuthRecordOrder)
    suspend fun selectAuthRecordOrder(@Body req: BusinessReq<BaseBMRequest<AuthRecordOrderReq>>): BusinessBean<HttpBMResult<AuthRecordOrderResp>>

    /**
     * 查询授权记录订单
     */
    @POST(selectAuthRecordOrder)
    fun selectAuthRecordOrderSync(@Body req: BusinessReq<BaseBMRequest<AuthRecordOrderReq>>): Observable<BusinessBean<HttpBMResult<AuthRecordOrderResp>>>

    /**
     * 分页查询
     */
    @POST(queryByPage)
    suspend fun queryByPage(@Body req: BusinessReq<BaseBMRequest<QueryByPageReq>>): BusinessBean<HttpBMResult<QueryByPageResp>>

    /**
     * 查询流水汇总
     */
    @POST(queryStreamSummary)
    suspend fun queryStreamSummary(@Body req: BusinessReq<BaseBMRequest<QueryStreamSummaryReq>>): BusinessBean<HttpBMResult<QueryStreamSummaryResp>>

    /**
     * The paths are const val because annotation arguments must be compile-time constants; being
     * private still lets this interface's own annotations use them.
     */
    companion object {
        private const val queryProductMessage = "/third/account/queryProductMessage"

        // Used by deductionMoney and deductionMoneySync alike, so changing it moves both.
        private const val deductionMoney = "/third/account/deductionMoney"

        private const val findByUniqueFlag = "/third/account/findByUniqueFlag"

        private const val addMoney = "/third/account/addMoney"

        // The path ends in commonSelectAuthRecordOrder, not the constant's name; both
        // selectAuthRecordOrder methods post to it.
        private const val selectAuthRecordOrder = "/third/account/commonSelectAuthRecordOrder"

        private const val queryByPage = "/third/account/queryByPage"

        private const val queryStreamSummary = "/third/account/queryStreamSummary"

        // Builds a new proxy on each call. The Retrofit from BusinessApi must have a call adapter
        // for Observable, or calls to those methods fail.
        fun create(): BusinessService = BusinessApi.retrofit
            .create(BusinessService::class.java)
    }

}

/*
 * Declares suspend calls for customer settlement bills: counting, listing, creating, voiding and
 * approving them. Each call takes an endpoint from the caller and a body wrapped in CommonRequest,
 * and returns an HttpResult. create reuses the shared AppUtils.retrofit1 instance and its base URL
 * and client, rather than building a new Retrofit instance. Because every method suspends, callers
 * must invoke them from a coroutine. Failures surface as exceptions thrown at the call site, not
 * as an error stream.
 */
package com.garsavel.merchantassistant.net.service

import app.util2.AppUtils
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.BillList
import com.garsavel.merchantassistant.net.request.ClientApproveBillReq
import com.garsavel.merchantassistant.net.request.ClientBillCountResp
import com.garsavel.merchantassistant.net.request.ClientResetReq
import com.garsavel.merchantassistant.net.request.ClientSettleInsertReq
import com.garsavel.merchantassistant.net.request.ClientSettleReq
import com.garsavel.merchantassistant.net.response.BaseData1
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * 客户结算
 */
interface ClientSettleService {
    companion object {
        /**
         * Each constant's value is its own name, with no scheme or host. As a Url argument it is
         * resolved against the base URL of retrofit1.
         */
        const val ma_pr_get_customer_nopaybill = "ma_pr_get_customer_nopaybill"
        const val ma_pr_get_customer_paybill = "ma_pr_get_customer_paybill"
        const val ma_pr_insert_customer_paybill = "ma_pr_insert_customer_paybill"
        const val ma_pr_delete_customer_paybill = "ma_pr_delete_customer_paybill"
        const val ma_pr_approve_customer_paybill = "ma_pr_approve_customer_paybill"

        /**
         * Each call returns a new proxy, but every proxy shares retrofit1's client and converters.
         */
        fun create(): ClientSettleService {
            return AppUtils.retrofit1.create(ClientSettleService::class.java)
        }
    }

    /**
     * checkBill and insertPayBill both read a ClientBillCountResp inside BaseData1. getBillList
     * below returns BillList without that wrapper, so its result is read differently.
     */
    @POST
    suspend fun checkBill(
        @Url url: String,
        @Body clientSettleReq: CommonRequest<ClientSettleReq>
    ): HttpResult<BaseData1<ClientBillCountResp>>

    @POST
    suspend fun getBillList(
        @Url url: String,
        @Body clientSettleReq: CommonRequest<ClientSettleReq>
    ): HttpResult<BillList>

    /**
     * 生成结算单
     */
    @POST
    suspend fun insertPayBill(
        @Url url: String,
        @Body request: CommonRequest<ClientSettleInsertReq>
    ): HttpResult<BaseData1<ClientBillCountResp>>

    /**
     * 结算单作废
     */
    @POST
    suspend fun resetBill(
        @Url url: String,
        @Body request: CommonRequest<ClientResetReq>
    ) : HttpResult<Any>


    /**
     * 结算单审核
     */
    @POST
    suspend fun approveBill(
        @Url url: String,
        @Body request: CommonRequest<ClientApproveBillReq>
    ) : HttpResult<Any>
}

/*
 * Declares the Retrofit endpoints for creating, checking, saving, reading and auditing wholesale
 * orders. Every call is a POST to a full URL supplied by the caller, which overrides the base URL
 * of the shared Retrofit instance for that request. Only getItemSales returns an RxJava
 * Observable; the others are suspend functions that return the HttpResult directly and must be
 * called from a coroutine.
 */
package com.garsavel.merchantassistant.net.wholeSale

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.AuditOrderReq
import com.garsavel.merchantassistant.net.request.ItemSalesRequest
import com.garsavel.merchantassistant.net.request.ItemSalesResponse
import com.garsavel.merchantassistant.net.request.MasterReq
import com.garsavel.merchantassistant.net.request.OrderCheckReq
import com.garsavel.merchantassistant.net.request.OrderCheckResp
import com.garsavel.merchantassistant.net.request.OrderDetaiReq
import com.garsavel.merchantassistant.net.request.OrderMasterResp
import com.garsavel.merchantassistant.net.request.WholeSaleOrderMasterReq
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.SaveRespBean
import io.reactivex.Observable
import app.util2.AppUtils
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface WholeSaleService {
    companion object {
        /**
         * The name of a server procedure, kept as a constant for callers; none of the requests
         * declared here refer to it.
         */
        const val ma_pr_get_sales_detailitem = "ma_pr_get_sales_detailitem"

        fun create(): WholeSaleService {
            // Each call builds a new proxy on the shared AppUtils.retrofit, so requests go through
            // that instance's client, converters and call adapters.
            return AppUtils.retrofit.create(WholeSaleService::class.java)
        }
    }

    /**
     * 获取批发开单的货品列表
     */
    @POST
    fun getItemSales(@Url url: String, @Body request: CommonRequest<ItemSalesRequest>): Observable<HttpResult<BaseData1<ItemSalesResponse>>>

    /**
     * 检查批发单的状态
     */
    @POST
    suspend fun checkStatus(@Url url: String, @Body request: CommonRequest<OrderCheckReq>): HttpResult<OrderCheckResp>

    /**
     * 保存批发开单数据
     */
    @POST
    suspend fun saveWholeSaleOrder(@Url url: String, @Body masterReq: MasterReq): HttpResult<SaveRespBean>

    /**
     * 获取批发出货单
     */
    @POST
    suspend fun getWholeSaleOrder(@Url url: String, @Body request: CommonRequest<WholeSaleOrderMasterReq>): HttpResult<OrderMasterResp>

    /**
     * 获取批发出货单明细
     */
    @POST
    suspend fun getWholeSaleOrderDetail(@Url url: String, @Body request: OrderDetaiReq): HttpResult<List<DetailBean>>

    /**
     * 审核批发出货单
     */
    @POST
    suspend fun auditWholeSaleOrder(@Url url: String, @Body auditReq: AuditOrderReq): HttpResult<Any>

}

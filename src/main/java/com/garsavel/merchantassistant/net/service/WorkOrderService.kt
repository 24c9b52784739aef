/*
 * Declares the Retrofit endpoints for work orders: listing, details, BOM info and BOM lists, save,
 * delete and approve. Each method posts to whatever its url argument holds. The read and approve
 * calls default url to a relative name from the companion, while save and delete must be given
 * one. All calls are suspend functions that return the HttpResult wrapper directly.
 */
package com.garsavel.merchantassistant.net.service

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.AuditOrderReq
import com.garsavel.merchantassistant.net.request.DeleteCollectRequest
import com.garsavel.merchantassistant.net.request.OrderDetaiReq
import com.garsavel.merchantassistant.net.request.OrderMasterReq
import com.garsavel.merchantassistant.net.request.SaveWorkOrderReq
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.response.SaveRespBean
import com.garsavel.merchantassistant.net.response.WorkOrderDetailResp
import com.garsavel.merchantassistant.ui.mvvm.workOrder.model.BomBean
import kotlin.Unit
import app.util2.AppUtils
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface WorkOrderService {
    @POST
    suspend fun getWorkOrderList(
        @Url url: String = ma_pr_get_WorkOrder_list,
        @Body request: CommonRequest<OrderMasterReq>
    ): HttpResult<BaseData1<MasterBean>>

    /**
     * Returns the same WorkOrderDetailResp type as getWorkOrderInfo but posts to the BomInfo
     * endpoint.
     */
    @POST
    suspend fun getWorkOrderBomInfo(
        @Url url: String = ma_pr_get_WorkOrder_BomInfo,
        @Body request: CommonRequest<OrderDetaiReq>
    ): HttpResult<WorkOrderDetailResp>

    @POST
    suspend fun getWorkOrderInfo(
        @Url url: String = ma_pr_get_WorkOrder_info,
        @Body request: CommonRequest<OrderDetaiReq>
    ): HttpResult<WorkOrderDetailResp>

    @POST
    suspend fun getBomList(
        @Url url: String = ma_pr_get_WorkOrder_BomList,
        @Body request: CommonRequest<Unit>
    ): HttpResult<BaseData1<BomBean>>

    /**
     * Has no default URL, and the body is a bare SaveWorkOrderReq rather than a CommonRequest
     * wrapper.
     */
    @POST
    suspend fun saveWorkOrder(
        @Url url: String,
        @Body request: SaveWorkOrderReq
    ): HttpResult<SaveRespBean>

    /**
     * HttpResult<Any> leaves the payload without a specific type.
     */
    @POST()
    suspend fun deleteWorkOrder(
        @Url url: String,
        @Body requestBody: CommonRequest<DeleteCollectRequest>
    ): HttpResult<Any>

    /**
     * 审核
     */
    @POST()
    suspend fun auditWorkOrder(
        @Url url: String = ma_pr_Approve_WorkOrder,
        @Body requestBody: CommonRequest<AuditOrderReq>
    ): HttpResult<Any>

    companion object {
        // Gets a client and a Retrofit from AppUtils on every call and returns a new proxy built
        // from them.
        fun create(): WorkOrderService {
            val okHttpClient = AppUtils.createHttpClient()
            return AppUtils.createRetrofit(okHttpClient).create(WorkOrderService::class.java)
        }

        // Relative names with no slash, so they resolve against the base URL of the Retrofit that
        // create() builds.
        const val ma_pr_get_WorkOrder_list = "ma_pr_get_WorkOrder_list"
        const val ma_pr_get_WorkOrder_info = "ma_pr_get_WorkOrder_info"
        const val ma_pr_get_WorkOrder_BomInfo = "ma_pr_get_WorkOrder_BomInfo"
        const val ma_pr_get_WorkOrder_BomList = "ma_pr_get_WorkOrder_BomList"
        const val ma_pr_Approve_WorkOrder = "ma_pr_Approve_WorkOrder"
    }
}

/*
 * Describes the delivery-car endpoints as suspend Retrofit calls: saving, approving and deleting a
 * record; looking up branches with stock, drivers, cars and cardboards; reading a cardboard's
 * goods and status; moving a cardboard; and listing and reading records. Every method except
 * saveDeliverCar defaults its @Url to a matching companion constant, so callers can omit the URL.
 * Apart from saveDeliverCar, request payloads go inside CommonRequest, and the list-style results
 * come back inside BaseData1 within HttpResult. Instances come from create(), which builds its own
 * Retrofit instead of the shared one.
 */
package com.garsavel.merchantassistant.net.service

import app.util2.AppUtils
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.AuditOrderReq
import com.garsavel.merchantassistant.net.request.DeleteCollectRequest
import com.garsavel.merchantassistant.net.request.MasterReq
import com.garsavel.merchantassistant.net.request.OrderDetaiReq
import com.garsavel.merchantassistant.net.request.OrderMasterReq
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.CarInfo
import com.garsavel.merchantassistant.net.response.CardBoardGoodInfo
import com.garsavel.merchantassistant.net.response.CardBoardInfo
import com.garsavel.merchantassistant.net.response.CardBoardMoveInfo
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.DriverInfo
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.response.SaveRespBean
import com.garsavel.merchantassistant.ui.mvvm.entity.CardBoardStatus
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface DeliverCarService {

    /**
     * This is the only method without a default URL, and it posts a raw MasterReq instead of a
     * CommonRequest, so the caller must choose the endpoint and build the body directly.
     */
    @POST
    suspend fun saveDeliverCar(@Url url: String, @Body request: MasterReq): HttpResult<SaveRespBean>

    /**
     * The payload is declared as Any, so no typed result is decoded and callers can only inspect
     * the HttpResult wrapper.
     */
    @POST
    suspend fun auditDeliverCar(
        @Url url: String = ma_pr_Approve_DeliverCar,
        @Body request: CommonRequest<AuditOrderReq>
    ): HttpResult<Any>

    @POST
    suspend fun delDeliverCar(
        @Url url: String = ma_pr_delete_DeliverCar,
        @Body request: CommonRequest<DeleteCollectRequest>
    ): HttpResult<Any>

    /**
     * This lookup and the next three share the kotlin.Unit body type and differ only in their default
     * endpoint.
     */
    @POST
    suspend fun getPSBranchAndStock(
        @Url url: String = ma_pr_get_psbranchandstock,
        @Body request: CommonRequest<kotlin.Unit>
    ): HttpResult<BaseData1<GetFreashPrBillPsBranchResp>>

    @POST
    suspend fun getDriverList(
        @Url url: String = ma_pr_get_DeliverCar_DriverNo,
        @Body request: CommonRequest<kotlin.Unit>
    ): HttpResult<BaseData1<DriverInfo>>

    @POST
    suspend fun getCarList(
        @Url url: String = ma_pr_get_DeliverCar_CarNo,
        @Body request: CommonRequest<kotlin.Unit>
    ): HttpResult<BaseData1<CarInfo>>

    @POST
    suspend fun getCardBoardList(
        @Url url: String = ma_pr_get_DeliverCar_CardBoard,
        @Body request: CommonRequest<kotlin.Unit>
    ): HttpResult<BaseData1<CardBoardInfo>>

    /**
     * The body is typed as CardBoardInfo, the same type getCardBoardList returns, so an item from
     * that list can be posted back here to fetch its goods.
     */
    @POST
    suspend fun getCardBoardInfo(
        @Url url: String = ma_pr_get_DeliverCar_CardBoardinfo,
        @Body request: CommonRequest<CardBoardInfo>
    ): HttpResult<BaseData1<CardBoardGoodInfo>>

    /**
     * This reuses the CardBoardInfo body shape, and the answer is decoded as CardBoardStatus
     * inside BaseData1.
     */
    @POST
    suspend fun checkDeliverCardBoardStatus(
        @Url url: String = ma_pr_get_DeliverCar_CardBoardStatus,
        @Body req: CommonRequest<CardBoardInfo>
    ): HttpResult<BaseData1<CardBoardStatus>>

    /**
     * The move result is typed as Any, like audit and delete, so only the wrapper is available to
     * the caller.
     */
    @POST
    suspend fun cardBoardMove(
        @Url url: String = ma_pr_get_DeliverCar_CardBoardmove,
        @Body request: CommonRequest<CardBoardMoveInfo>
    ): HttpResult<Any>

    /**
     * The list query and the detail query take different request types, OrderMasterReq and
     * OrderDetaiReq, and return MasterBean and DetailBean.
     */
    @POST
    suspend fun getDeliverCarList(
        @Url url: String = ma_pr_get_DeliverCar_list,
        @Body request: CommonRequest<OrderMasterReq>
    ): HttpResult<BaseData1<MasterBean>>

    @POST
    suspend fun getDeliverCarInfo(
        @Url url: String = ma_pr_get_DeliverCar_info,
        @Body request: CommonRequest<OrderDetaiReq>
    ): HttpResult<BaseData1<DetailBean>>

    companion object {


        // Each call passes the result of AppUtils.createHttpClient() into
        // AppUtils.createRetrofit(). This differs from DeliveryBusinessService.create(), which
        // uses the shared AppUtils.retrofit.
        fun create(): DeliverCarService = AppUtils.createRetrofit(AppUtils.createHttpClient())
            .create(DeliverCarService::class.java)

        // Each value equals its own name and serves as a relative @Url default above. Renaming a
        // constant would not change the path, but editing its value would.
        const val ma_pr_get_psbranchandstock = "ma_pr_get_psbranchandstock"
        const val ma_pr_get_DeliverCar_DriverNo = "ma_pr_get_DeliverCar_DriverNo"
        const val ma_pr_get_DeliverCar_CardBoard = "ma_pr_get_DeliverCar_CardBoard"
        const val ma_pr_get_DeliverCar_CardBoardinfo = "ma_pr_get_DeliverCar_CardBoardinfo"
        const val ma_pr_get_DeliverCar_CarNo = "ma_pr_get_DeliverCar_CarNo"//承运车辆车牌
        const val ma_pr_get_DeliverCar_CardBoardStatus = "ma_pr_get_DeliverCar_CardBoardStatus"//托盘状态
        const val ma_pr_get_DeliverCar_CardBoardmove = "ma_pr_get_DeliverCar_CardBoardmove"//托盘配货转出
        const val ma_pr_get_DeliverCar_list = "ma_pr_get_DeliverCar_list"
        const val ma_pr_get_DeliverCar_info = "ma_pr_get_DeliverCar_info"
        const val ma_pr_Approve_DeliverCar = "ma_pr_Approve_DeliverCar"
        const val ma_pr_delete_DeliverCar = "ma_pr_delete_DeliverCar"

    }
}

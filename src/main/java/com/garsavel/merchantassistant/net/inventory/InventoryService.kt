/*
 * Declares the Retrofit interface for stock-count requests: each method POSTs a
 * CommonRequest-wrapped body to a URL the caller passes through @Url, so the endpoint is chosen at
 * call time rather than fixed in an annotation. The companion's create() turns the interface into
 * a working client through AppUtils.retrofit, and the companion also holds the string constants
 * for the request names. Some methods are suspend functions that return HttpResult directly, while
 * others return RxJava Observables, and most responses are wrapped in BaseData1.
 */
package com.garsavel.merchantassistant.net.inventory

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.OrderMasterReq
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryDiscrepancyDeal
import com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryDiscrepancyItem
import kotlin.Unit
import io.reactivex.Observable
import app.util2.AppUtils
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface InventoryService {
    /**
     * Apart from BATCH_LIST and DELETE_BATCH, every constant's value is spelled exactly like its
     * name, so those two are the only ones whose string cannot be read from the name.
     */
    companion object {

        const val ma_pr_get_stockpd_Type = "ma_pr_get_stockpd_Type" // *盘点类型获取

        const val ma_pr_get_stockpd_cy = "ma_pr_get_stockpd_cy"

        const val ma_pr_get_stockpd_cylist = "ma_pr_get_stockpd_cylist"

        const val ma_pr_update_stockpd_status = "ma_pr_update_stockpd_status" // *更改盘库主表单据状态

        const val ma_pr_get_stockpd_pddetail = "ma_pr_get_stockpd_pddetail"

        const val ma_pr_get_stockpd_notinput = "ma_pr_get_stockpd_notinput"

        const val ma_pr_get_stockpd_notinputapprove = "ma_pr_get_stockpd_notinputapprove"

        const val ma_pr_approve_stockpd = "ma_pr_approve_stockpd"

        const val ma_pr_get_stockpd_detail = "ma_pr_get_stockpd_detail"

        /**
         * AppUtils.retrofit builds the Retrofit implementation of this interface.
         */
        fun create(): InventoryService {
            // Nothing is cached here: every call runs Retrofit.create again and returns a new
            // client object, so callers should keep the instance they need.
            return AppUtils.retrofit.create(InventoryService::class.java)
        }

        // **********************************************
        // 批次接口
        // ***********************************************
        const val BATCH_LIST = "ma_pr_get_stockpd_list" // 盘库批次列表

        const val DELETE_BATCH = "ma_pr_delete_stockpd_range" // 删除盘库范围

        const val ma_pr_discard_stockpd = "ma_pr_discard_stockpd" // *废除盘库

        const val ma_pr_get_stockpd_rangelist = "ma_pr_get_stockpd_rangelist" // *盘点范围获取

        const val ma_pr_insert_stockpd_range = "ma_pr_insert_stockpd_range" // 录入盘库范围

        const val ma_pr_get_stockpd_rangeitem = "ma_pr_get_stockpd_rangeitem" // 盘点范围明细

        const val ma_pr_get_stockpd_check = "ma_pr_get_stockpd_check"
    }

    /**
     * Non-suspend methods return their result wrapped in Observable, while suspend methods return
     * HttpResult directly, so callers must match each method's call style.
     */
    @POST
    fun getBatchList(@Url url: String, @Body request: CommonRequest<OrderMasterReq>): Observable<HttpResult<BaseData1<InventoryMasterBean>>>

    /**
     * Takes the same SaveInventoryPlanRequest type as saveInventoryPlan, so one request object can
     * be sent to both; its response gives a Code and an ErrMsg that may be null.
     */
    @POST
    suspend fun checkInventoryStatus(
        @Url url: String,
        @Body request: CommonRequest<SaveInventoryPlanRequest>
    ): HttpResult<BaseData1<SaveInventoryPlanBeforeCheckResponse>>

    @POST
    suspend fun saveInventoryPlan(
        @Url url: String,
        @Body request: CommonRequest<SaveInventoryPlanRequest>
    ): HttpResult<BaseData1<SaveInventoryPlanResponse>>

    /**
     * Unlike its neighbours, this response is not wrapped in BaseData1; the same
     * InventoryBatchDetailRequest type also drives discardBatch and getInventoryEntryMasterHeader.
     */
    @POST
    suspend fun getInventoryBatchDetail(
        @Url url: String,
        @Body request: CommonRequest<InventoryBatchDetailRequest>
    ): HttpResult<InventoryBatchDetailResponse>

    /**
     * Typed as HttpResult<Unit>, so callers get no payload and read the outcome from the
     * HttpResult wrapper alone.
     */
    @POST
    suspend fun discardBatch(
        @Url url: String,
        @Body request: CommonRequest<InventoryBatchDetailRequest>
    ): HttpResult<Unit>

    @POST
    fun deleteBatch(
        @Url url: String,
        @Body request: CommonRequest<DeleteBatchRequest>
    ): Observable<HttpResult<Unit>>

    @POST
    suspend fun getRangeList(
        @Url url: String,
        @Body request: CommonRequest<GetInventoryRangeListRequest>
    ): HttpResult<BaseData1<GetInventoryRangeListResponse>>

    @POST
    suspend fun getInventoryEntryMasterHeader(
        @Url url: String,
        @Body request: CommonRequest<InventoryBatchDetailRequest>
    ): HttpResult<BaseData1<MasterBean>>

    /**
     * The body is typed as Any, so the compiler checks nothing about what is sent and the
     * converter serializes whatever object is passed.
     */
    @POST
    suspend fun getInventoryDiscrepancyDeal(
        @Url url: String,
        @Body request: CommonRequest<Any>
    ): HttpResult<BaseData1<InventoryDiscrepancyDeal>>


    @POST
    fun getInventoryDiscrepancyList(
        @Url url: String,
        @Body request: CommonRequest<GetInventoryDiscrepancyBean>
    ): Observable<HttpResult<BaseData1<InventoryDiscrepancyItem>>>

    /**
     * This method, addInventoryDiscrepancyDeal, changeInventoryBatchStatus and
     * inventoryNotInputApprove all send InventoryDiscrepancyStockPdBean and return BaseData1<Any>,
     * so any payload comes back untyped for the caller to cast or ignore.
     */
    @POST
    fun addInventoryDiscrepancy(
        @Url url: String,
        @Body request: CommonRequest<InventoryDiscrepancyStockPdBean>
    ): Observable<HttpResult<BaseData1<Any>>>

    @POST
    fun addInventoryDiscrepancyDeal(
        @Url url: String,
        @Body request: CommonRequest<InventoryDiscrepancyStockPdBean>
    ): Observable<HttpResult<BaseData1<Any>>>

    @POST
    fun inventoryDiscrepancyExamine(
        @Url url: String,
        @Body request: CommonRequest<InventoryDiscrepancyExamineBean>
    ): Observable<HttpResult<BaseData1<Any>>>

    @POST
    fun changeInventoryBatchStatus(
        @Url url: String,
        @Body request: CommonRequest<InventoryDiscrepancyStockPdBean>
    ): Observable<HttpResult<BaseData1<Any>>>

    /**
     * Returns an Observable while the related getRangeList is a suspend function, so the two range
     * calls need different calling code.
     */
    @POST
    fun getRangeDetailList(
        @Url url: String,
        @Body request: CommonRequest<GetInventoryRangeItemRequest>
    ): Observable<HttpResult<BaseData1<GetInventoryRangeItemResponse>>>

    @POST
    fun inventoryNotInputApprove(
        @Url url: String,
        @Body request: CommonRequest<InventoryDiscrepancyStockPdBean>
    ): Observable<HttpResult<BaseData1<Any>>>
}

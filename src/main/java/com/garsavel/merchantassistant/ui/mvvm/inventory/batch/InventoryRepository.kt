/*
 * Sends inventory batch, range, discrepancy and plan requests to named server procedures, and
 * checks two permissions for viewing and generating differences. Each method builds its own
 * request and calls InventoryService.create() again, so no request or service object is kept
 * between calls. The only state is the injected InventoryEntryDetailModel, which only
 * getInventoryBatch uses, and the permission methods read GrantUtils.getInstance(). No method
 * depends on another having run first, and the class enforces no order of calls.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch

import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.blankj.utilcode.util.ToastUtils
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.inventory.DeleteBatchRequest
import com.garsavel.merchantassistant.net.inventory.GetInventoryDiscrepancyBean
import com.garsavel.merchantassistant.net.inventory.GetInventoryRangeItemRequest
import com.garsavel.merchantassistant.net.inventory.GetInventoryRangeItemResponse
import com.garsavel.merchantassistant.net.inventory.GetInventoryRangeListRequest
import com.garsavel.merchantassistant.net.inventory.GetInventoryRangeListResponse
import com.garsavel.merchantassistant.net.inventory.InventoryBatchDetailRequest
import com.garsavel.merchantassistant.net.inventory.InventoryBatchDetailResponse
import com.garsavel.merchantassistant.net.inventory.InventoryDiscrepancyExamineBean
import com.garsavel.merchantassistant.net.inventory.InventoryDiscrepancyStockPdBean
import com.garsavel.merchantassistant.net.inventory.InventoryMasterBean
import com.garsavel.merchantassistant.net.inventory.InventoryService
import com.garsavel.merchantassistant.net.inventory.SaveInventoryPlanBeforeCheckResponse
import com.garsavel.merchantassistant.net.inventory.SaveInventoryPlanRequest
import com.garsavel.merchantassistant.net.inventory.SaveInventoryPlanResponse
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.ktExt.handlerNoResult
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.ktExt.handlerSingleDataResult
import com.garsavel.merchantassistant.net.request.BatchNoReq
import com.garsavel.merchantassistant.net.request.OrderMasterReq
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.InventoryBatchBean
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailModel

/**
 * Every call builds a CommonRequest from a procedure name and a payload, then passes both
 * request.realUrl() and the request itself to InventoryService. The coroutine methods finish with
 * handlerResult or handlerSingleDataResult. The io.reactivex.Observable methods either apply an RxNetUtils
 * transformer or return the service result untouched.
 */
class InventoryRepository(
    private val inventoryEntryModel: InventoryEntryDetailModel
) {

    /**
     * branchId is wrapped in GetInventoryRangeListRequest and sent to
     * "ma_pr_get_stockpd_rangelist". The List that handlerResult produces is returned without
     * further filtering or sorting.
     */
    suspend fun getRangeList(branchId: String): List<GetInventoryRangeListResponse> {
        val request = CommonRequest(
            "ma_pr_get_stockpd_rangelist",
            GetInventoryRangeListRequest(branchId)
        )
        return InventoryService.create()
            .getRangeList(request.realUrl(), request)
            .handlerResult()
    }

    /**
     * range goes first and branchId second into GetInventoryRangeItemRequest, so swapping the
     * arguments at a call site would send each value in the other's slot.
     */
    fun getRangeItemList(
        range: String,
        branchId: String
    ): io.reactivex.Observable<MutableList<GetInventoryRangeItemResponse>> {
        val request = CommonRequest(
            "ma_pr_get_stockpd_rangeitem",
            GetInventoryRangeItemRequest(range, branchId)
        )
        // ioData1ListMap converts the service Observable into the MutableList type this method
        // declares. getBatchList and both getInventoryDiscrepancyList overloads end the same way.
        return InventoryService.create()
            .getRangeDetailList(request.realUrl(), request)
            .compose(RxNetUtils.ioData1ListMap())
    }

    /**
     * InventoryService is not called here. The result is whatever
     * inventoryEntryModel.getInventoryBatch returns for the same BatchNoReq.
     */
    fun getInventoryBatch(batchNoReq: BatchNoReq): io.reactivex.Observable<MutableList<InventoryBatchBean>> {
        return inventoryEntryModel.getInventoryBatch(batchNoReq)
    }

    fun getBatchList(
        orderMasterReq: OrderMasterReq
    ): io.reactivex.Observable<MutableList<InventoryMasterBean>> {
        // The caller's OrderMasterReq is the payload as is, with no wrapper, unlike the methods
        // that wrap a sheet number.
        val request = CommonRequest(
            "ma_pr_get_stockpd_list",
            orderMasterReq
        )
        return InventoryService.create()
            .getBatchList(request.realUrl(), request)
            .compose(RxNetUtils.ioData1ListMap())
    }

    /**
     * This method takes the same SaveInventoryPlanRequest type as saveInventoryPlan, so one object
     * can be sent to "ma_pr_get_stockpd_check" and then to "ma_pr_insert_stockpd_range". The class
     * does not check whether the first call succeeded before the second.
     */
    suspend fun checkInventoryStatus(request: SaveInventoryPlanRequest): SaveInventoryPlanBeforeCheckResponse {
        val commonRequest = CommonRequest(
            "ma_pr_get_stockpd_check",
            request
        )
        return InventoryService.create()
            .checkInventoryStatus(commonRequest.realUrl(), commonRequest)
            .handlerSingleDataResult()
    }

    suspend fun saveInventoryPlan(request: SaveInventoryPlanRequest): SaveInventoryPlanResponse {
        val commonRequest = CommonRequest(
            "ma_pr_insert_stockpd_range",
            request
        )
        return InventoryService.create()
            .saveInventoryPlan(commonRequest.realUrl(), commonRequest)
            .handlerSingleDataResult()
    }

    /**
     * This method ends with handlerResultValue, while the other calls that return one object end
     * with handlerSingleDataResult. Replacing one with the other can change how the response is
     * read.
     */
    suspend fun loadInventoryBatchDetail(sheetNo: String): InventoryBatchDetailResponse {
        val request = CommonRequest(
            "ma_pr_get_stockpd_detail",
            InventoryBatchDetailRequest(sheetNo)
        )
        return InventoryService.create()
            .getInventoryBatchDetail(request.realUrl(), request)
            .handlerResultValue()
    }

    /**
     * The response value is dropped. handlerNoResult still checks the response the same way as
     * the other coroutine calls.
     */
    suspend fun discardBatch(sheetNo: String) {
        // InventoryBatchDetailRequest(sheetNo) is also the payload for loadInventoryBatchDetail
        // and getInventoryEntryMasterHeader. Only the procedure name tells these three calls
        // apart.
        val request = CommonRequest(
            "ma_pr_discard_stockpd",
            InventoryBatchDetailRequest(sheetNo)
        )
        InventoryService.create()
            .discardBatch(request.realUrl(), request)
            .handlerNoResult()
    }

    /**
     * 删除单据
     */
    fun deleteSheet(no: String): io.reactivex.Observable<HttpResult<Unit>> {
        val request = CommonRequest(
            ProName = "ma_pr_delete_stockpd_range",
            params = DeleteBatchRequest(no)
        )
        // Unlike the list methods, the HttpResult<Unit> wrapper is kept and
        // ioMainWithSucceedStatus is applied to it, so callers read the outcome from the wrapper
        // and receive no mapped list.
        return InventoryService.create()
            .deleteBatch(request.realUrl(), request)
            .compose(RxNetUtils.ioMainWithSucceedStatus())
    }

    suspend fun getInventoryEntryMasterHeader(sheetNo: String): MasterBean {
        val request = CommonRequest(
            ProName = "ma_pr_get_stockpd_pddetail",
            params = InventoryBatchDetailRequest(sheetNo)
        )
        return InventoryService.create()
            .getInventoryEntryMasterHeader(request.realUrl(), request)
            .handlerSingleDataResult()
    }

    /**
     * This overload builds GetInventoryDiscrepancyBean from sheetNo alone. The overload below
     * sends a bean the caller built. Both call "ma_pr_get_stockpd_cylist" and apply the same
     * transformer.
     */
    fun getInventoryDiscrepancyList(sheetNo: String): io.reactivex.Observable<MutableList<InventoryDiscrepancyItem>> {
        val request = CommonRequest(
            ProName = "ma_pr_get_stockpd_cylist",
            params = GetInventoryDiscrepancyBean(sheetNo)
        )
        return InventoryService.create()
            .getInventoryDiscrepancyList(request.realUrl(), request)
            .compose(RxNetUtils.ioData1ListMap())
    }

    /**
     * data is sent unchanged, so every field the caller set on the bean reaches the procedure.
     */
    fun getInventoryDiscrepancyList(data: GetInventoryDiscrepancyBean): io.reactivex.Observable<MutableList<InventoryDiscrepancyItem>> {
        val request = CommonRequest(
            ProName = "ma_pr_get_stockpd_cylist",
            params = data
        )
        return InventoryService.create()
            .getInventoryDiscrepancyList(request.realUrl(), request)
            .compose(RxNetUtils.ioData1ListMap())
    }

    fun inventoryDiscrepancyExamine(sheetNo: String, opId: String): io.reactivex.Observable<Any?> {
        val request = CommonRequest(
            "ma_pr_approve_stockpd",
            InventoryDiscrepancyExamineBean(
                sheetNo,
                opId
            )
        )
        // This is the only method that applies ioMainMap, and that is why the declared element
        // type is Any? and not a typed result.
        return InventoryService.create()
            .inventoryDiscrepancyExamine(request.realUrl(), request)
            .compose(RxNetUtils.ioMainMap())
    }

    fun inventoryNotInputApprove(sheetNo: String, opId: String): io.reactivex.Observable<HttpResult<BaseData1<Any>>> {
        val request = CommonRequest(
            "ma_pr_get_stockpd_notinputapprove",
            InventoryDiscrepancyStockPdBean(sheetNo, opId)
        )
        // No transformer is applied, so the caller gets the raw HttpResult<BaseData1<Any>> from
        // the service and must inspect it itself. changeInventoryBatchStatus,
        // addInventoryDiscrepancyDeal and addInventoryDiscrepancy also return their results this
        // way.
        return InventoryService.create()
                .inventoryNotInputApprove(request.realUrl(), request)
    }

    suspend fun getInventoryDiscrepancyDeal(): List<InventoryDiscrepancyDeal> {
        val request = CommonRequest(
            ProName = "ma_pr_get_stockpd_Type",
            params = Any()
        )
        return InventoryService.create()
            .getInventoryDiscrepancyDeal(request.realUrl(), request)
            .handlerResult()
    }

    /**
     * 改变盘点批次状态
     */
    fun changeInventoryBatchStatus(
        sheetNo: String,
        opId: String,
        status: String
    ): io.reactivex.Observable<HttpResult<BaseData1<Any>>> {
        val request = CommonRequest(
            ProName = "ma_pr_update_stockpd_status",
            params = InventoryDiscrepancyStockPdBean(sheetNo, opId).apply {
                this.Status = status
            }
        )
        return InventoryService.create().changeInventoryBatchStatus(request.realUrl(), request)
    }

    /**
     * 处理盘点差异
     */
    fun addInventoryDiscrepancyDeal(
        sheetNo: String,
        opId: String,
        deal: String
    ): io.reactivex.Observable<HttpResult<BaseData1<Any>>> {
        val request = CommonRequest(
            ProName = "ma_pr_get_stockpd_notinput",
            params = InventoryDiscrepancyStockPdBean(sheetNo, opId).apply {
                this.CyType = deal
            }
        )
        return InventoryService.create()
            .addInventoryDiscrepancyDeal(request.realUrl(), request)
    }

    fun addInventoryDiscrepancy(
        sheetNo: String,
        opId: String
    ): io.reactivex.Observable<HttpResult<BaseData1<Any>>> {
        // Neither Status nor CyType is set here, so the payload carries only what the two-argument
        // constructor stores.
        val request = CommonRequest(
            ProName = "ma_pr_get_stockpd_cy",
            params = InventoryDiscrepancyStockPdBean(sheetNo, opId)
        )
        return InventoryService.create()
            .addInventoryDiscrepancy(request.realUrl(), request)
    }

    fun viewDifferencesGrant(): Boolean {
        // checkOrderView is checked against VIEW_DIFFERENCES. The value it returns is also this
        // method's result.
        val checkView: Boolean = GrantUtils.getInstance().checkOrderView(VIEW_DIFFERENCES)
        // ToastUtils.showShort receives the message only when the view check fails. Callers also get false, so
        // they should not send another message.
        if (!checkView) ToastUtils.showShort("您没有查看此单据的权限，请在后台端配置！")
        return checkView
    }

    /**
     * This method uses checkOrderAdd and shows no toast when the answer is false, unlike
     * viewDifferencesGrant. A caller that wants a message on false must show one itself.
     */
    fun generateDifferencesGrant(): Boolean {
        return GrantUtils.getInstance().checkOrderAdd(GENERATE_DIFFERENCES)
    }

    /**
     * Both constants are passed verbatim to GrantUtils as permission names. Editing their text
     * changes which permission entry is checked.
     */
    companion object {
        private const val VIEW_DIFFERENCES = "查看差异"
        private const val GENERATE_DIFFERENCES = "生成差异"
    }
}

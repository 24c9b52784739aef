/*
 * Loads a work order and its BOM, lines the two up, and audits or saves the order, reporting each
 * outcome as a WorkOrderState. Each public method checks its input, then runs in a coroutine with
 * a loading message. It builds a CommonRequest around a procedure name, calls WorkOrderService and
 * unwraps the reply with handlerResultValue before emitting a state. getOrderDetail has
 * handleWorkOrderDetail rewrite the fetched lists in place before it emits them.
 */
package com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail

import androidx.lifecycle.asLiveData
import helper.ToStringBuilderHelper
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.base.ext.showShortToast
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.request.AuditOrderReq
import com.garsavel.merchantassistant.net.request.OrderDetaiReq
import com.garsavel.merchantassistant.net.request.SaveWorkOrderReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.WorkOrderDetailResp
import com.garsavel.merchantassistant.net.service.WorkOrderService
import com.garsavel.merchantassistant.net.url.NetUrl
import com.garsavel.merchantassistant.util.interceptor.ItemDeptInterceptorUtil
import app.util.CommonUtils
import io.reactivex.exceptions.UserSession
import kotlinx.coroutines.flow.MutableSharedFlow

class WorkOrderDetailViewModel : BaseViewModel() {
    /**
     * A MutableSharedFlow built with no arguments keeps no replay, so a state emitted while the
     * LiveData has no active observer is lost.
     */
    private val _state = MutableSharedFlow<WorkOrderState>()
    val state = _state.asLiveData()

    fun getOrderDetail(
        sheetNo: String?,
        branchNo: String,
        bomNo: String?,
        isReversed: Boolean = false
    ) {
        // A null or empty sheet number returns at once, with no request and no state emitted.
        if (sheetNo.isNullOrEmpty()) return
        launch(loadingMsg = "获取订单明细") {
            val orderDetaiReq = OrderDetaiReq()
            orderDetaiReq.SheetNo = sheetNo
            orderDetaiReq.SheetType = "SC"
            val commonRequest = CommonRequest("ma_pr_get_WorkOrder_info", orderDetaiReq)
            val result =
                WorkOrderService.create().getWorkOrderInfo(
                        commonRequest.realUrl(),
                        commonRequest
                    ).handlerResultValue()
            // The result's lists must be rewritten before the emit below, so that the UI gets the
            // originalQty values and any zero-quantity lines appended from the BOM.
            handleWorkOrderDetail(result, isReversed, branchNo, bomNo)
            _state.emit(WorkOrderState.GetOrderDetail(result.materials, result.products))
        }

    }

    /**
     * Matches each order line to a BOM line by both itemId and itemSubno and copies the BOM's
     * acturalQty into originalQty. BOM lines with no match are appended at quantity zero. With an
     * empty bomNo the response stays null, so only the itemId trimming and subAmt refresh run.
     */
    private suspend fun handleWorkOrderDetail(
        detailResp: WorkOrderDetailResp,
        isReversed: Boolean,
        branchNo: String?,
        bomNo: String?
    ) {
        var workOrderDetailResp: WorkOrderDetailResp? = null
        if (!bomNo.isNullOrEmpty()) {
            val orderDetaiReq = OrderDetaiReq()
            orderDetaiReq.BomNo = bomNo
            orderDetaiReq.BranchNo = branchNo
            val bomOrder = CommonRequest("ma_pr_get_WorkOrder_BomInfo", orderDetaiReq)
            workOrderDetailResp =
                WorkOrderService.create().getWorkOrderBomInfo(
                        bomOrder.realUrl(),
                        bomOrder
                    ).handlerResultValue()
        }

        // A reversed order compares the BOM's products with this order's materials and vice versa
        val oldBomMaterials = if (isReversed) workOrderDetailResp?.products else workOrderDetailResp?.materials
        val oldBomProducts = if (isReversed) workOrderDetailResp?.materials else workOrderDetailResp?.products

        val workOrderItemSubNos = mutableListOf<String>()
        for (detail in detailResp.materials) {
            oldBomMaterials?.forEach {
                // If several BOM lines match, the last one's quantity wins and the itemSubno is
                // added more than once; the later contains check is unaffected.
                if (it.itemId == detail.itemId && it.itemSubno == detail.itemSubno) {
                    detail.originalQty = it.acturalQty
                    workOrderItemSubNos.add(detail.itemSubno)
                }
            }
            detail.itemId = CommonUtils.trimNullToEmpty(detail.itemId)
            ToStringBuilderHelper.updateSubAmt(detail, detail.retailPrice)
        }

        // 下单了减少的商品 修改本单实发数量为０
        oldBomMaterials?.filterNot { workOrderItemSubNos.contains(it.itemSubno) }?.forEach {
            // Example: a BOM material with acturalQty "5" that is missing from the order is
            // appended with originalQty "5", acturalQty "0" and subAmt "0". Exclusion is keyed
            // only by itemSubno, so any BOM line sharing an itemSubno with a matched line is not
            // appended.
            it.originalQty = it.acturalQty
            it.acturalQty = "0"
            it.subAmt = "0"
            detailResp.materials.add(it)
        }
        // Products repeat the material pass with their own list of matched itemSubnos, so a match
        // among materials does not suppress a product line.
        val workOrderItemSubNos2 = mutableListOf<String>()
        for (detail in detailResp.products) {
            oldBomProducts?.forEach {
                if (it.itemId == detail.itemId && it.itemSubno == detail.itemSubno) {
                    detail.originalQty = it.acturalQty
                    workOrderItemSubNos2.add(detail.itemSubno)
                }
            }
            detail.itemId = CommonUtils.trimNullToEmpty(detail.itemId)
            ToStringBuilderHelper.updateSubAmt(detail, detail.retailPrice)
        }
        oldBomProducts?.filterNot { workOrderItemSubNos2.contains(it.itemSubno) }?.forEach {
            it.originalQty = it.acturalQty
            it.acturalQty = "0"
            it.subAmt = "0"
            detailResp.products.add(it)
        }
    }

    /**
     * Loads a BOM as the basis of a new order. Every line is stamped with the given sheetNo, and
     * originalQty is set equal to acturalQty so that the starting quantities count as unchanged.
     */
    fun getBomOrderDetail(
        bomNo: String,
        branchNo: String,
        sheetNo: String,
        sheetType: String
    ) {
        launch(loadingMsg = "获取BOM单") {
            val orderDetaiReq = OrderDetaiReq()
            orderDetaiReq.BomNo = bomNo
            orderDetaiReq.BranchNo = branchNo
            val bomOrder = CommonRequest("ma_pr_get_WorkOrder_BomInfo", orderDetaiReq)
            val resp: WorkOrderDetailResp =
                WorkOrderService.create().getWorkOrderBomInfo(
                        bomOrder.realUrl(),
                        bomOrder
                    ).handlerResultValue()

            resp.materials.forEach {
                it.itemId = CommonUtils.trimNullToEmpty(it.itemId)
                it.sheetNo = sheetNo
                it.originalQty = it.acturalQty
                ToStringBuilderHelper.updateSubAmt(it, it.retailPrice)
            }

            resp.products.forEach {
                it.itemId = CommonUtils.trimNullToEmpty(it.itemId)
                it.sheetNo = sheetNo
                it.originalQty = it.acturalQty
                ToStringBuilderHelper.updateSubAmt(it, it.retailPrice)
            }

            val detailBeans = mutableListOf<DetailBean>()
            detailBeans.addAll(resp.materials)
            detailBeans.addAll(resp.products)
            // Materials and products are checked together for the department rule. If they span
            // departments, only a toast is shown and no state is emitted.
            val itemListOnlyOneDept = ItemDeptInterceptorUtil.itemListOnlyOneDept(detailBeans, sheetType)
            if (!itemListOnlyOneDept) {
                showShortToast("启用了部门管理，单据商品不是同一个部门")
                return@launch
            }

            // The lists are copied with toMutableList, so the emitted lists are new list objects
            // that still hold the same line objects.
            _state.emit(WorkOrderState.GetBomOrderDetail(resp.materials.toMutableList(), resp.products.toMutableList()))
        }
    }



    fun auditWorkOrder(sheetNo: String?) {
        if (sheetNo.isNullOrEmpty()) return
        // On any failure the errorBlock emits a failed AuditOrder that carries the error as its
        // third argument, so the UI hears about both outcomes.
        launch(
            showLoading = true, loadingMsg = "单据审核中...",
            errorBlock = { _state.emit(WorkOrderState.AuditOrder(false, null, it)) }) {
            val chuKuReq = AuditOrderReq()
            chuKuReq.setOperId(UserSession.getOperId())
            chuKuReq.setSheetNo(sheetNo)
            val chuKuCommonReq = CommonRequest("ma_pr_Approve_WorkOrder", chuKuReq)
            WorkOrderService.create().auditWorkOrder(
                    chuKuCommonReq.realUrl(),
                    chuKuCommonReq
                ).handlerResultValue()
            // Success is emitted only when handlerResultValue returns without throwing.
            _state.emit(WorkOrderState.AuditOrder(true, null, null))
        }
    }

    /**
     * Reports whether the user may audit orders of the JIA_GONG_DAN kind; no request is made here.
     */
    fun isAuditGrant(): Boolean {
        return GrantUtils.getInstance().checkOrderAudit(OrderKind.JIA_GONG_DAN.orderName)
    }

    /**
     * Saving posts the request to a fixed URL path rather than through CommonRequest. The finish
     * flag goes into the state on both success and failure, so the caller can decide whether to
     * close the screen.
     */
    fun saveWorkOrder(orderReq: SaveWorkOrderReq, finish: Boolean) {
        launch(showLoading = true, loadingMsg = "保存单据中..", errorBlock = {
            _state.emit(WorkOrderState.SaveOrder(null, it, finish))
        }) {
            val result = WorkOrderService.create().saveWorkOrder(
                    NetUrl.finalNetUrl() + "MerchantAssistant/InsertWorkOrder", orderReq
                ).handlerResultValue()
            // On success the sheet number returned by the server goes into the state, with no
            // error.
            _state.emit(
                WorkOrderState.SaveOrder(result.SheetNo, null, finish)
            )
        }
    }
}

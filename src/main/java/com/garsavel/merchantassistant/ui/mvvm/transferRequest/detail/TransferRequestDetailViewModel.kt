/*
 * A ViewModel that loads, saves and audits one transfer request through TransferBusinessService,
 * and publishes each outcome as a TransferRequestState on a single shared flow that the UI
 * observes as LiveData. Every network call runs inside BaseViewModel's launch. Save and audit
 * failures go to errorBlock, which emits a state carrying the error message. Two synchronous
 * helpers read the scan setting and the save grant.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail

import androidx.lifecycle.asLiveData

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.ktExt.handlerNoResult
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.request.AuditOrderReq
import com.garsavel.merchantassistant.net.request.MasterReq
import com.garsavel.merchantassistant.net.request.OrderDetaiReq
import com.garsavel.merchantassistant.net.response.SaveRespBean
import com.garsavel.merchantassistant.net.service.TransferBusinessService
import com.garsavel.merchantassistant.net.url.NetUrl

import io.reactivex.exceptions.UserSession


import kotlinx.coroutines.flow.MutableSharedFlow

import prefs.SpHelper

/** 调拨申请单 */
class TransferRequestDetailViewModel : BaseViewModel() {

    /**
     * Created with no replay, so a state emitted while nothing is collecting is not delivered
     * later.
     */
    private val _state: MutableSharedFlow<TransferRequestState> =
        MutableSharedFlow()
    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    val state = _state.asLiveData()

    fun getOrderDetail(sheetNo: String?) {
        // A null or empty sheet number returns without emitting, so the observer receives no state
        // at all.
        if (sheetNo.isNullOrEmpty()) return
        launch(loadingMsg = "获取订单明细") {
            val request = CommonRequest(
                "ma_pr_get_transferrequest_info",
                OrderDetaiReq().apply {
                    sheet_no = sheetNo
                    SheetType = "TA"
                }
            )
            val detailList = TransferBusinessService.create().getTransferRequestInfo(
                request.realUrl(),
                request
            ).handlerResult()
            // toMutableList hands the observer a new, changeable list of detail rows.
            _state.emit(TransferRequestState.GetOrderDetail(detailList.toMutableList()))
        }
    }

    /**
     * Returns true when the TransferRequestScan key has never been stored.
     */
    fun scanRecheck(): Boolean = SpHelper.getInstance("").preferences.getBoolean("TransferRequestScan", true)

    fun isUpdateGrant() = GrantUtils.getInstance().checkOrderSave(OrderKind.DIAO_BO_SHEN_QING.orderName)

    /**
     * The finish flag is passed unchanged into the SaveOrder state on both success and error.
     */
    fun saveTransferRequestOrder(masterReq: MasterReq, finish: Boolean) {
        launch(
            showLoading = false,
            loadingMsg = "保存单据中..",
            errorBlock = { msg -> _state.emit(TransferRequestState.SaveOrder(null, msg, finish)) },
        ) {
            val response = TransferBusinessService.create().saveTransferRequest(
                NetUrl.finalNetUrl() + "MerchantAssistant/InsertTransferRequest", masterReq
            )
            val saveRespBean: SaveRespBean = response.handlerResultValue()
            // On success the state carries the returned sheet number and a null message.
            _state.emit(TransferRequestState.SaveOrder(saveRespBean.sheetNo, null, finish))
        }
    }

    fun auditDeliveryCarOrder(sheetNo: String?) {
        if (sheetNo.isNullOrEmpty()) return
        launch(
            showLoading = false,
            loadingMsg = "单据审核中...",
            errorBlock = { msg -> _state.emit(TransferRequestState.AuditOrder(false, null, msg)) }
        ) {
            val request: CommonRequest<AuditOrderReq> = CommonRequest(
                "ma_pr_approve_transferrequest",
                AuditOrderReq().apply {
                    // The operator id comes from UserSession at call time.
                    operId = UserSession.getOperId()
                    this.sheetNo = sheetNo
                }
            )
            val service = TransferBusinessService.create().auditTransferRequest(request.realUrl(), request)
            service.handlerNoResult()
            // Reached only after handlerNoResult returns, so success is never emitted before
            // the audit call completes.
            _state.emit(TransferRequestState.AuditOrder(true, null, null))
        }
    }
    
}

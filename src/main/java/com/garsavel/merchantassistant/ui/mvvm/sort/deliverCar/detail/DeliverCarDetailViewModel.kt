/*
 * Backs the loading-car order detail screen. Each call builds a CommonRequest that names a stored
 * procedure, posts it through DeliverCarService and parses the reply with a handler extension. The
 * fill, save and audit calls report their outcome by emitting a DeliverCarState, which the screen
 * observes as LiveData. Audit takes a sheet number, such as the one a save reports. cardBoardMove
 * and checkDeliverCardBoardStatus are suspend functions, so the caller awaits their result
 * directly instead of receiving it through state.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.garsavel.device.util.DoubleUtils
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerNoResult
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.ktExt.handlerSingleDataResult
import com.garsavel.merchantassistant.net.request.AuditOrderReq
import com.garsavel.merchantassistant.net.request.MasterReq
import com.garsavel.merchantassistant.net.request.OrderDetaiReq
import com.garsavel.merchantassistant.net.response.CardBoardGoodInfo
import com.garsavel.merchantassistant.net.response.CardBoardInfo
import com.garsavel.merchantassistant.net.response.CardBoardMoveInfo
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.SaveRespBean
import com.garsavel.merchantassistant.net.service.DeliverCarService
import com.garsavel.merchantassistant.net.url.NetUrl
import com.garsavel.merchantassistant.ui.mvvm.entity.CardBoardStatus

import io.reactivex.exceptions.UserSession

import kotlinx.coroutines.flow.MutableSharedFlow

class DeliverCarDetailViewModel : BaseViewModel() {
    /**
     * The flow has no replay, so a state emitted while nothing is collecting is dropped.
     * asLiveData collects only while the LiveData has an active observer.
     */
    private val _state = MutableSharedFlow<DeliverCarState>()
    val state: LiveData<DeliverCarState> = _state.asLiveData()

    fun getOrderDetail(sheetNo: String?) {
        // A null or empty sheet number returns at once, with no request and no state.
        if (sheetNo.isNullOrEmpty()) return
        launch(loadingMsg = "获取订单明细") {
            val req = OrderDetaiReq().also {
                it.sheet_no = sheetNo
                // Every detail request sends this fixed sheet type.
                it.SheetType = "ZC"
            }
            val request = CommonRequest<OrderDetaiReq>(
                ProName = "ma_pr_get_DeliverCar_info",
                params = req
            )
            val respString = DeliverCarService.create().getDeliverCarInfo(request.realUrl(), request)
            val respDatas = respString.handlerResult<DetailBean>()
            // The list is copied into a mutable list so the screen can edit the rows.
            _state.emit(DeliverCarState.GetOrderDetail(respDatas.toMutableList()))
        }
    }

    fun getCardBoardDetail(cardBoardNo: String) {
        if (cardBoardNo.isEmpty()) return
        launch(loadingMsg = "获取卡板商品明细") {
            val request = CommonRequest<CardBoardInfo>(
                ProName = "ma_pr_get_DeliverCar_CardBoardinfo",
                params = CardBoardInfo(cardBoardNo)
            )
            val respString = DeliverCarService.create().getCardBoardInfo(request.realUrl(), request)
            val respDatas = respString.handlerResult<CardBoardGoodInfo>()
            // An empty reply only shows a toast and emits no state, so the screen keeps its
            // current list.
            if (respDatas.isEmpty()) {
                showToast("卡板[$cardBoardNo]未查到商品")
            } else {
                // The first row supplies the branch id and name for the whole state. Every row is
                // converted with toDetailBean.
                val bean = respDatas.first()
                _state.emit(
                    DeliverCarState.GetCardBoardDetail(
                        bean.PBranchId,
                        bean.PBranchName,
                        respDatas.map { it.toDetailBean() }.toMutableList()
                    )
                )
            }
        }
    }

    fun saveDeliveryCarOrder(masterReq: MasterReq, finish: Boolean) {
        // On failure, errorBlock emits SaveOrder with a null sheet number and the error. It passes
        // the same finish flag as the success path, so the observer can act on finish either way.
        launch(
            showLoading = false,
            loadingMsg = "保存单据中..",
            errorBlock = { err ->
                _state.emit(
                    DeliverCarState.SaveOrder(
                        null,
                        err,
                        finish = finish
                    )
                )
            }
        ) {
            // Unlike the other calls, this one posts masterReq as is, to a fixed path appended to
            // finalNetUrl, rather than wrapping it in a CommonRequest.
            val respString = DeliverCarService.create().saveDeliverCar(NetUrl.finalNetUrl() + "MerchantAssistant/InsertDeliverCar", masterReq)
            val respData = respString.handlerResultValue()
            _state.emit(
                DeliverCarState.SaveOrder(
                    respData.SheetNo,
                    null,
                    finish = finish
                )
            )
        }
    }

    fun auditDeliveryCarOrder(sheetNo: String?) {
        // The same guard as getOrderDetail applies: nothing is sent for a missing sheet number.
        if (sheetNo.isNullOrEmpty()) return
        launch(
            showLoading = false,
            loadingMsg = "单据审核中...",
            errorBlock = { err ->
                _state.emit(
                    DeliverCarState.AuditOrder(
                        success = false,
                        null,
                        err
                    )
                )
            }
        ) {
            val req = AuditOrderReq().also {
                it.operId = UserSession.getOperId()
                it.sheet_no = sheetNo
            }
            val request = CommonRequest<AuditOrderReq>("ma_pr_Approve_DeliverCar", req)
            val respString = DeliverCarService.create().auditDeliverCar(request.realUrl(), request)
            // The reply carries no data. AuditOrder(true) is emitted only after this call returns.
            respString.handlerNoResult()
            _state.emit(DeliverCarState.AuditOrder(true, null, null))
        }
    }

    /**
     * The grant is checked again on every read, not cached.
     */
    val isUpdateGrant: Boolean
        get() = GrantUtils.getInstance().checkOrderSave(OrderKind.SORT_CARGO_LOADING.orderName)

    suspend fun cardBoardMove(
        sheetNo: String,
        cardBoardNo: String,
        newCardBoardNo: String,
        goodsList: List<DetailBean>
    ) {
        // Three parallel comma-joined lists are sent, where position i in each belongs to
        // goodsList[i]. For example, items with flow ids a and b send "a,b". Actual quantities are
        // normalised through DoubleUtils before joining. An empty goodsList sends three empty
        // strings.
        val request = CommonRequest<CardBoardMoveInfo>(
            ProName = "ma_pr_get_DeliverCar_CardBoardmove",
            params = CardBoardMoveInfo(
                sheetNo,
                cardBoardNo,
                newCardBoardNo,
                goodsList.joinToString(",") { it.oldFlowId },
                goodsList.joinToString(",") { it.originalQty },
                goodsList.joinToString(",") { DoubleUtils.valueOf(it.acturalQty).toString() }
            )
        )
        val respString = DeliverCarService.create().cardBoardMove(request.realUrl(), request)
        respString.handlerNoResult()
    }

    suspend fun checkDeliverCardBoardStatus(cardBoardNo: String, branchId: String): Boolean {
        val request = CommonRequest<CardBoardInfo>(
            ProName = "ma_pr_get_DeliverCar_CardBoardStatus",
            params = CardBoardInfo(cardBoardNo, branchId)
        )
        val respString =
            DeliverCarService.create().checkDeliverCardBoardStatus(request.realUrl(), request)
        // The result is true only when Status equals "1" exactly. Any other value, including null,
        // gives false.
        return respString.handlerSingleDataResult<CardBoardStatus>().run { Status == "1" }
    }

}

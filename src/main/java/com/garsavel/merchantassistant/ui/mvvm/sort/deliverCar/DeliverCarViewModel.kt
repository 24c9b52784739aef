/*
 * Wraps the loading-sheet list and delete calls. Each call builds a CommonRequest from a procedure
 * name and payload, sends it through a new DeliverCarService to result.realUrl(), and unwraps the
 * reply with handlerResult or handlerNoResult. The last list request is kept, so later calls
 * without one repeat it. The grant properties query GrantUtils for the SORT_CARGO_LOADING order
 * name on every read.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar

import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerNoResult
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.request.DeleteCollectRequest
import com.garsavel.merchantassistant.net.request.OrderMasterReq
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.service.DeliverCarService
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVModel
import com.garsavel.merchantassistant.util.Tools

class DeliverCarViewModel : BaseVModel() {

    /**
     * Starts null and is replaced on each getOrderList call.
     */
    private var orderMasterReq: OrderMasterReq? = null

    suspend fun deleteOrderData(sheetNo: String) {
        val result = CommonRequest("ma_pr_delete_DeliverCar", DeleteCollectRequest(sheetNo, io.reactivex.exceptions.UserSession.getOperId(), "ZC"))
        val deliverCarService = DeliverCarService.create()
        val deliverCar = deliverCarService.delDeliverCar(result.realUrl(), result)
        deliverCar.handlerNoResult()
    }

    suspend fun getOrderList(req: OrderMasterReq? = null): List<MasterBean> {
        // Priority is the explicit req, then the stored one, then a default built from
        // Tools.getStartTime(7), Tools.getEndTime() and the current operator. The first call
        // without a request builds the default, and later calls reuse it.
        val req = req ?: orderMasterReq ?: OrderMasterReq().apply {
            begin_date = Tools.getStartTime(7)
            end_date = Tools.getEndTime()
            operId = io.reactivex.exceptions.UserSession.getOperId()
        }
        orderMasterReq = req
        val result = CommonRequest("ma_pr_get_DeliverCar_list", req)
        val deliverCarService = DeliverCarService.create()
        val deliverCar = deliverCarService.getDeliverCarList(result.realUrl(), result)
        return deliverCar.handlerResult()
    }

    val isDeleteGrant get() = GrantUtils.getInstance().checkOrderDelete(OrderKind.SORT_CARGO_LOADING.orderName)
    val isInsertGrant get() = GrantUtils.getInstance().checkOrderAdd(OrderKind.SORT_CARGO_LOADING.orderName)
}

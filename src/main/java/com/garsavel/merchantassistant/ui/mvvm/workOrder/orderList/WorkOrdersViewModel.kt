/*
 * Fetches work orders for a filter and publishes the result through read-only LiveData that the
 * list screen observes.
 */
package com.garsavel.merchantassistant.ui.mvvm.workOrder.orderList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.request.OrderMasterReq
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.service.WorkOrderService

class WorkOrdersViewModel : BaseViewModel() {

    private val _orderList = MutableLiveData<List<MasterBean>>()

    val orderList: LiveData<List<MasterBean>>
        get() = _orderList

    /**
     * Each call wraps the filter in a request named "ma_pr_get_WorkOrder_list" and launches a
     * coroutine.
     */
    fun getOrderData(req: OrderMasterReq) {
        val commonRequest = CommonRequest("ma_pr_get_WorkOrder_list", req)

        launch {
            val listBean = WorkOrderService.create()
                .getWorkOrderList(commonRequest.realUrl(), commonRequest)
                .handlerResult()
            // The result replaces the whole previous list rather than adding to it.
            _orderList.value = listBean
        }

    }
}

/*
 * Fetches and saves bulk order items through FreshPurchaseService and reports each outcome as a
 * state object on one shared stream exposed as LiveData. Each public method wraps its input in a
 * CommonRequest named for a server action and calls the service inside launch. A successful result
 * emits a FreshPurchaseBulkPurchaseState, a logout result emits Logout, and any other failure
 * throws CodeException. Both methods write to the same stream, so observers tell results apart by
 * the state's type.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import androidx.lifecycle.asLiveData
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.exception.CodeException
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.service.FreshPurchaseService
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import kotlinx.coroutines.flow.MutableSharedFlow

class FreshPurchaseBulkPurchaseViewModel : BaseViewModel() {

    /**
     * With replay 0, an emission made while nothing is collecting is dropped rather than delivered
     * later.
     */
    private val _state = MutableSharedFlow<Any>(replay = 0)
    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    val state = _state.asLiveData()

    private val api = FreshPurchaseService.create()

    /**
     * 获取批量订货明细
     */
    fun getFreshPrBillPurchaseItemList(sheetNo: String?, itemId: String?, supId: String?) {
        launch(loadingMsg = "获取批量订货明细") {
            val commonRequest: CommonRequest<FreshPurchaseBulkPurchaseRequest> =
                CommonRequest("ma_pr_get_freashprBill_purchaseitemlist",
                    FreshPurchaseBulkPurchaseRequest().apply {
                        this.SheetNo = sheetNo
                        this.ItemId = itemId
                        this.SupId = supId
                    })
            // The request object is sent both as the body and as the source of the URL from
            // realUrl.
            val result = api.getFreshPrBillPurchaseItemList(
                commonRequest.realUrl(),
                commonRequest
            )
            // When the returned list is empty, nothing is emitted, so observers see no update at
            // all.
            if (ApiResultUtils.isSucceeded(result)) {
                //成功的请求
                if ((result.data as BaseData1).list?.isNotEmpty()!!) {
                    val bulkPurchaseDetailList =
                        FreshPurchaseBulkPurchaseState.GetOrderDetail((result.data as BaseData1).list?.toMutableList()!!)
                    _state.emit(bulkPurchaseDetailList)
                }
            } else {
                //失败的请求
                if (ApiResultUtils.isLogout(result)) {
                    val request =
                        FreshPurchaseBulkPurchaseState.Logout(result.Message)
                    _state.emit(request)
                } else {
                    // Failures other than logout leave this block by exception instead of emitting
                    // a state.
                    throw CodeException(result)
                }
            }
        }
    }

    /**
     * 保存批量订货
     */
    fun saveFreshPrBillPurchaseItem(req: FreshPurchaseBulkPurchaseRequest, type: String) {
        launch(loadingMsg = "正在保存批量订货..") {
            val commonRequest: CommonRequest<FreshPurchaseBulkPurchaseRequest> =
                CommonRequest("ma_pr_insert_freashprBill_purchaseitem", req)
            val result = api.insertFreshPrBillPurchaseItem(
                commonRequest.realUrl(),
                commonRequest
            )
            // The type argument picks the state to emit: "0" gives SaveOrder and "1" gives
            // SaveOrderAndShare. Any other value saves successfully but emits nothing.
            if (ApiResultUtils.isSucceeded(result)) {
                //成功的请求
                if (type == "0") {
                    val request =
                        FreshPurchaseBulkPurchaseState.SaveOrder(result.Message)
                    _state.emit(request)
                } else if (type == "1") {
                    val request =
                        FreshPurchaseBulkPurchaseState.SaveOrderAndShare(result.Message)
                    _state.emit(request)
                }
            } else {
                //失败的请求
                if (ApiResultUtils.isLogout(result)) {
                    val request =
                        FreshPurchaseBulkPurchaseState.Logout(result.Message)
                    _state.emit(request)
                } else {
                    throw CodeException(result)
                }
            }
        }
    }
}

/*
 * Loads, saves and audits shelf inventory check sheets through WmsService and reports each outcome
 * as a WmsInventoryState event. The network methods run inside launch blocks and emit results into
 * one shared flow that the screen observes as LiveData. Save and audit map success, logout and
 * other failures to separate states. The one suspend method lets the caller check a shelf directly
 * through RestockRepository.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.exception.CodeException
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchRequest
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.service.WmsService
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockRepository
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryMaster
import kotlinx.coroutines.flow.MutableSharedFlow
import prefs.SpHelper

class ShelvesInventoryDetailViewModel(private val restockRepository: RestockRepository) : BaseViewModel() {

    /**
     * A MutableSharedFlow created with no arguments keeps no replay, so any event emitted while
     * the LiveData has no active observer is lost rather than delivered later.
     */
    private val _state: MutableSharedFlow<WmsInventoryState> = MutableSharedFlow()
    /**
     * asLiveData collects the flow only while the LiveData is observed, so each event reaches the
     * observers active when it is emitted.
     */
    val state: LiveData<WmsInventoryState> = _state.asLiveData()

    fun loadCheckRangeList(sheetId: String?, sheetNo: String?) {
        launch {
            val response = WmsService.service.queryLocationPlanItems(
                req = ShelvesInventoryDetailReq(sheetId, sheetNo)
            ).handlerResultValue().orEmpty().toMutableList()
            // orEmpty turns a null result into an empty list, so observers always get a list,
            // possibly empty, here.
            _state.emit(WmsInventoryState.GetOriginalDetail(response))
        }
    }

    fun loadInventoryDetails(sheetId: String?, sheetNo: String?) {
        launch {
            val response = WmsService.service.getLocationCheckDetails(
                req = ShelvesInventoryDetailReq(sheetId, sheetNo)
            ).handlerResultValue().map {
                // Each item from the detail call is converted with toDetailBean, so observers get
                // DetailBean rows rather than the raw response type.
                it.toDetailBean()
            }.toMutableList()
            _state.emit(WmsInventoryState.GetOrderDetail(response))
        }
    }

    /**
     * Suspends, so it must be called from a coroutine; it returns the repository's answer as is.
     */
    suspend fun checkShelfExist(shelfNo: String?, branchId: String?): Boolean =
        restockRepository.checkShelf(shelfNo, branchId)

    fun saveCheck(request: ShelvesInventoryMaster, finish: Boolean) {
        launch(
            showLoading = false,
            loadingMsg = "保存单据中..",
            errorBlock = {
                _state.emit(WmsInventoryState.SaveOrder(null, it, finish))
            }
        ) {
            val result = WmsService.service.saveLocationCheckOrder(req = request)
            // Saving counts success with isSucceeded, while audit uses isSucceed100, so the two
            // calls judge success differently.
            if (ApiResultUtils.isSucceeded(result)) {
                _state.emit(WmsInventoryState.SaveOrder(result.data, null, finish))
            } else if (ApiResultUtils.isLogout(result)) {
                _state.emit(WmsInventoryState.AccountLogout(message = result.Message))
            } else {
                // Any result that is neither a success nor a logout is thrown as a CodeException
                // instead of being emitted from this block.
                throw CodeException(result)
            }
        }

    }

    fun audit(sheetId: String?, sheetNo: String?) {
        launch(
            showLoading = false,
            loadingMsg = "单据审核中...",
            errorBlock = {
                _state.emit(WmsInventoryState.AuditOrder(false, null, it))
            }
        ) {
            val result = WmsService.service.auditLocationCheckOrder(
                req = ShelvesInventoryAuditReq(sheetId, sheetNo)
            )
            if (ApiResultUtils.isSucceed100(result)) {
                // Audit success carries no payload, only true with null message and error.
                _state.emit(WmsInventoryState.AuditOrder(true, null, null))
            } else if (ApiResultUtils.isLogout(result)) {
                _state.emit(WmsInventoryState.AccountLogout(message = result.Message))
            } else {
                throw CodeException(result)
            }
        }
    }

    fun checkStockQty(detailBean: DetailBean, locationCode: String, storeId: String?, storeCode: String?) {
        launch {
            val result = WmsService.service.goodsInventoryQuery(request = WMSGoodsShelfInventorySearchRequest(
                itemId = detailBean.itemId,
                locationCode = locationCode,
                storeId = storeId,
                storeCode = storeCode.orEmpty(),
            ))
            if (ApiResultUtils.isSucceeded(result)) {
                _state.emit(
                    WmsInventoryState.CheckLocation(
                        detailBean,
                        result.handlerResultValue().stockQty,
                        false
                    )
                )
            } else {
                // Only code 301455 emits a CheckLocation, with an empty quantity and the flag set
                // to true; other failures emit nothing and only show the toast.
                if (result.code == 301455) {
                    _state.emit(WmsInventoryState.CheckLocation(detailBean, "", true))
                }
                // The toast is shown on every failure and prefers Message, then message, then an
                // empty string.
                showToast(result.Message ?: result.message.orEmpty())
            }
        }
    }

    // Scan re-check setting, enabled unless turned off
    fun scanRecheck(): Boolean =
        SpHelper.getInstance("").preferences.getBoolean("ShelvesInventoryDetailAtyScan", true)

}

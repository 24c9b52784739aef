/*
 * Backs the detail screen of a quick shelf inventory sheet: it loads the sheet's lines, saves the
 * sheet, looks up stock at a location and audits the sheet. Each network action runs inside launch
 * and reports its outcome as a QuickInventoryState event on a single shared flow, which the screen
 * observes as LiveData. Each action has its own state variant. Checking whether a shelf exists is
 * a suspend call passed straight to the restock repository, and the rescan setting is read from
 * shared preferences.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail

import androidx.lifecycle.asLiveData

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.ktExt.handlerNoResult
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchRequest
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchResponse
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.service.WmsService
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockRepository
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.InventorySaveResp
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.ShelvesInventoryAuditReq
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.ShelvesInventoryDetailItem
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.ShelvesInventoryDetailReq
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.toDetailBean
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryMaster

import prefs.SpHelper

import kotlinx.coroutines.flow.MutableSharedFlow

class ShelvesQuickInventoryDetailViewModel(private val restockRepository: RestockRepository) :
    BaseViewModel() {

    /**
     * Built with no replay, so an event emitted while the LiveData has no active observer is not
     * kept for it.
     */
    private val _state = MutableSharedFlow<QuickInventoryState>()
    val state = _state.asLiveData()

    /**
     * 获取明细
     */
    fun loadInventoryDetails(sheetId: String?, sheetNo: String?) {
        launch {
            val req = ShelvesInventoryDetailReq(sheetId, sheetNo)
            val res = WmsService.service.getQuickLocationCheckDetails(req = req)
            // The result is cast to a list of detail items, and each item is converted to a
            // DetailBean before the GetOrderDetail event is sent.
            val list = (res.handlerResultValue() as List<ShelvesInventoryDetailItem>).map {
                it.toDetailBean()
            }.toMutableList()
            _state.emit(QuickInventoryState.GetOrderDetail(list))
        }
    }

    /**
     * 暂存
     */
    fun saveCheck(request: ShelvesQuickInventoryMaster, finish: Boolean) {
        // The finish flag is passed through unchanged in both the error and the success SaveOrder
        // events; on error the result is null and the error is carried instead.
        launch(loadingMsg = "保存单据中..", errorBlock = {
            _state.emit(QuickInventoryState.SaveOrder(null, it, finish))
        }) {
            val req = WmsService.service.saveQuickLocationCheckOrder(req = request)
            val result = req.handlerResultValue() as InventorySaveResp
            _state.emit(QuickInventoryState.SaveOrder(result, null, finish))
        }
    }

    /**
     * Must be called from a coroutine; it returns the repository's answer with no state event.
     */
    suspend fun checkShelfExist(shelfNo: String?, branchId: String?): Boolean {
        return restockRepository.checkShelf(shelfNo, branchId)
    }

    /**
     * 获取库存
     */
    fun checkStockQty(
        detailBean: DetailBean,
        locationCode: String,
        storeId: String?,
        storeCode: String?
    ) {
        launch {
            val req = WMSGoodsShelfInventorySearchRequest(
                itemId = detailBean.itemId,
                locationCode = locationCode,
                storeId = storeId,
                storeCode = storeCode ?: ""
            )
            val res = WmsService.service.goodsInventoryQuery(request = req)
            if (ApiResultUtils.isSucceeded(res)) {
                val data = res.handlerResultValue() as WMSGoodsShelfInventorySearchResponse
                _state.emit(
                    QuickInventoryState.CheckLocation(
                        stockQty = data.stockQty,
                        detailBean = detailBean,
                        error = false
                    )
                )
            } else {
                // Only this code emits CheckLocation, with error set and an empty stockQty. Any
                // other failure sends no state event and only shows the toast.
                if (res.code == 301455) {
                    _state.emit(
                        QuickInventoryState.CheckLocation(
                            stockQty = "",
                            detailBean = detailBean,
                            error = true
                        )
                    )
                }
                // The toast prefers Message, then message, then an empty string.
                showToast(res.Message ?: res.message ?: "")
            }

        }
    }

    /**
     * 获取最近提交 扫码后是否重复检查当前货架
     * @return Boolean true 重复 false 不在
     */
    fun scanRecheck(): Boolean {
        val sp = SpHelper.getInstance("")
        // Returns true when the key has never been written.
        return sp.preferences.getBoolean("ShelvesQuickInventoryDetailAtyScan", true)
    }

    /**
     * 单据审核
     */
    fun audit(sheetId: String?, sheetNo: String?) {
        launch(loadingMsg = "单据审核中...", errorBlock = {
            _state.emit(QuickInventoryState.AuditOrder(false, null, it))
        }) {
            val req = ShelvesInventoryAuditReq(
                sheetId = sheetId,
                sheetNo = sheetNo
            )
            val result = WmsService.service.auditQuickLocationCheckOrder(req = req)
            result.handlerNoResult()
            // This success event is emitted only after handlerNoResult has returned, and its
            // second argument is always null here.
            _state.emit(QuickInventoryState.AuditOrder(true, null, null))
        }
    }
}

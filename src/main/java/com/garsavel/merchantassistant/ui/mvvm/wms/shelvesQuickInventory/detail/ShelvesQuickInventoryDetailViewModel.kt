package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail

import androidx.lifecycle.asLiveData

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.ktExt.handlerNoResult
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchRequest
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchResponse
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.service.WmsService
import com.garsavel.merchantassistant.net.service.auditQuickLocationCheckOrder
import com.garsavel.merchantassistant.net.service.getQuickLocationCheckDetails
import com.garsavel.merchantassistant.net.service.goodsInventoryQuery
import com.garsavel.merchantassistant.net.service.saveQuickLocationCheckOrder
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
     * With no replay, states emitted while the LiveData has no active observer are dropped, not
     * queued.
     */
    private val _state = MutableSharedFlow<QuickInventoryState>()
    val state = _state.asLiveData()

    /**
     * 获取明细
     */
    fun loadInventoryDetails(sheetId: String?, sheetNo: String?) {
        launch {
            val req = ShelvesInventoryDetailReq(sheetId, sheetNo)
            val res = WmsService.getService().getQuickLocationCheckDetails(request = req)
            val list = (res.handlerResult() as List<ShelvesInventoryDetailItem>).map {
                it.toDetailBean()
            }.toMutableList()
            _state.emit(QuickInventoryState.GetOrderDetail(list))
        }
    }

    /**
     * 暂存
     */
    fun saveCheck(request: ShelvesQuickInventoryMaster, finish: Boolean) {
        // On error the receiver gets a null result with the error, and finish is passed through
        // either way.
        launch(message = "保存单据中..", error = {
            _state.emit(QuickInventoryState.SaveOrder(null, it, finish))
        }) {
            val req = WmsService.getService().saveQuickLocationCheckOrder(request = request)
            val result = req.handlerResult() as InventorySaveResp
            // finish is passed back as is, so the receiver decides whether to close after saving.
            _state.emit(QuickInventoryState.SaveOrder(result, null, finish))
        }
    }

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
                goodsCode = detailBean.itemId,
                shelfCode = locationCode,
                storeId = storeId,
                businessId = storeCode ?: ""
            )
            val res = WmsService.getService().goodsInventoryQuery(request = req)
            if (ApiResultUtils.isSucceeded(res)) {
                val data = res.handlerResult() as WMSGoodsShelfInventorySearchResponse
                _state.emit(
                    QuickInventoryState.CheckLocation(
                        stockQty = data.stockQty,
                        detailBean = detailBean,
                        isNotFoundShelf = false
                    )
                )
            } else {
                // Only code 301455 becomes a state: CheckLocation with an empty stockQty and
                // isNotFoundShelf true. Other failure codes emit nothing and only show the toast.
                if (res.code == 301455) {
                    _state.emit(
                        QuickInventoryState.CheckLocation(
                            stockQty = "",
                            detailBean = detailBean,
                            isNotFoundShelf = true
                        )
                    )
                }
                // Runs for every failure, 301455 included. Prefers Message, then message, and
                // falls back to an empty string.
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
        // Defaults to true, so rechecking the current shelf after a scan is on until the key is
        // stored as false.
        return sp.preferences.getBoolean("ShelvesQuickInventoryDetailAtyScan", true)
    }

    /**
     * 单据审核
     */
    fun audit(sheetId: String?, sheetNo: String?) {
        // On error the receiver gets AuditOrder with false and the error.
        launch(message = "单据审核中...", error = {
            _state.emit(QuickInventoryState.AuditOrder(false, null, it))
        }) {
            val req = ShelvesInventoryAuditReq(
                sheetId = sheetId,
                sheetNo = sheetNo
            )
            val result = WmsService.getService().auditQuickLocationCheckOrder(request = req)
            result.handlerNoResult()
            // Emitted only after handlerNoResult returns.
            _state.emit(QuickInventoryState.AuditOrder(true, null, null))
        }
    }
}

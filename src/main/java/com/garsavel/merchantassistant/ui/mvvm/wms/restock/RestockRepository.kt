/*
 * Wraps the warehouse replenishment network calls: running a replenish task, loading a page of
 * replenish tasks, and checking a shelf or picking code. Each suspend method builds a request
 * body, calls WmsService or GoodsShelfService, and passes the response through the shared handler
 * extensions before returning. The repository keeps no state of its own besides the service
 * reference.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.restock

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.PagingData
import com.garsavel.merchantassistant.net.httpResult.PagingResult
import com.garsavel.merchantassistant.net.ktExt.handlerNoResult2
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.ktExt.handlerSingleDataResult
import com.garsavel.merchantassistant.net.service.GoodsShelfService
import com.garsavel.merchantassistant.net.service.WmsService
import com.garsavel.merchantassistant.ui.mvvm.goodsShelf.GoodsShelfData
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.bean.DoReplenishRequest
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.bean.QueryReplenishItemListRequest
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.bean.QueryReplenishItemListResponse

class RestockRepository {

    private val wmsService = WmsService.service

    /**
     * wms补货 - 补货执行、更新
     */
    suspend fun doReplenish(taskId: String?, quantity: String?, locationCode: String?) {
        // Null arguments become empty strings, so every field of the request body is non-null.
        val body = DoReplenishRequest(id = taskId.orEmpty(), locationCode = locationCode.orEmpty(), replenishQty = quantity.orEmpty())
        val result = wmsService.doReplenish(req = body)
        result.handlerNoResult2()
    }

    suspend fun loadRestockTaskList(
        request: PagingData<QueryReplenishItemListRequest>?
    ): List<QueryReplenishItemListResponse> {
        val response = wmsService.queryReplenishItemList(req = request)
        // A null result list comes back as an empty list.
        return response.handlerResultValue().results.orEmpty()
    }

    /**
     * The default branchId is read from WMSConfig on every call; a null branch is sent as an empty
     * string.
     */
    suspend fun checkShelf(shelfNo: String?, branchId: String? = WMSConfig.defaultStoreBean?.goodsFilterBranchCode, checkType: String? = null): Boolean {
        val data = CommonRequest("ma_pr_check_ShelfItem",
            GoodsShelfData.PostData(
                branchId ?: "", ShelfNo = shelfNo, CheckType = checkType
            ))
        val result = GoodsShelfService.create().checkShelf(data.realUrl(),data)
        val resultData = result.handlerSingleDataResult()
        // Only a Count of exactly "1" gives true; any other value, including null, gives false.
        return "1" == resultData.Count
    }

    /**
     * Reads the global config flag on each call, so later changes to it are seen.
     */
    fun needConfirm(): Boolean {
        return WMSConfig.scanNeedConfirmWMS
    }
}

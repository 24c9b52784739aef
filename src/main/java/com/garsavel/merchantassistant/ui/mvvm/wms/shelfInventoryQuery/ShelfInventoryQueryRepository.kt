/*
 * Fetches shelf inventory and storage locations from WmsService and submits location transfers,
 * unwrapping replies with the handler extensions. Inventory lookup takes one of two paths: with an
 * itemId it calls goodsInventoryQuery, and otherwise it calls shelfInventoryQuery and splits each
 * good's shelves into separate records. No state is kept between calls.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery

import com.garsavel.merchantassistant.net.httpResult.PagingData
import com.garsavel.merchantassistant.net.ktExt.handlerNoResult
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.request.TransferLocationRequest
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchRequest
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchResponse
import com.garsavel.merchantassistant.net.service.WmsService
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.LocationListRequest

class ShelfInventoryQueryRepository {
    /**
     * 货架库存查询
     */
    suspend fun inventoryQuery(req: WMSGoodsShelfInventorySearchRequest): List<WMSGoodsShelfInventorySearchResponse> {
        // A non-null itemId selects the single-good endpoint; its one value is wrapped in a list
        // so both branches return the same type.
        if (req.itemId != null) {
            // 查商品详情的库存
            return listOf(
                WmsService.Companion.service.goodsInventoryQuery(request = req).handlerResultValue()
            )
        } else {
            // Only page 1 with a page size of 100 is requested, so goods beyond that first page
            // are not returned.
            val result = WmsService.Companion.service.shelfInventoryQuery(request = PagingData(1, 100, req)).handlerResultValue()

            // 每个货位拆成一条记录
            val response = arrayListOf<WMSGoodsShelfInventorySearchResponse>()
            // For example, a good with shelves A and B becomes two records, each carrying that
            // shelf's quantities and dates and a shelfList holding only that shelf. A good whose
            // shelfList is null adds nothing.
            result.forEach { r ->
                r.shelfList?.forEach { shelf ->
                    response.add(
                        WMSGoodsShelfInventorySearchResponse(
                            goodsId = r.goodsId,
                            itemId = r.itemId,
                            itemName = r.itemName,
                            itemSize = r.itemSize,
                            itemSubno = r.itemSubno,
                            stockQty = shelf.stockQty,
                            unitNo = r.unitNo,
                            PsSpec = r.PsSpec,
                            lastPutAwayDate = shelf.lastPutAwayDate,
                            madeDate = shelf.madeDate,
                            frozenQty = shelf.frozenQty,
                            availableQty = shelf.availableQty,
                            shelfList = arrayListOf(shelf)
                        )
                    )
                }
            }
            return response

        }
    }

    suspend fun loadLocationList(pagingData: PagingData<LocationListRequest>) = WmsService.Companion.service.pagingLoadLocationList(request = pagingData).handlerResultValue()

    /**
     * The reply is unwrapped with handlerNoResult, so the caller gets no payload.
     */
    suspend fun transferLocation(request: TransferLocationRequest) = WmsService.Companion.service.transferLocation(req = request).handlerNoResult()

    /**
     * The raw service reply is returned unhandled, leaving the caller to inspect it.
     */
    suspend fun transferLocationAndResult(request: TransferLocationRequest) = WmsService.Companion.service.transferLocation(req = request)
}

/*
 * Wraps three backend calls. Each one puts a procedure name and its payload into a CommonRequest,
 * builds a new service through create(), POSTs to request.realUrl(), and unwraps the HttpResult
 * with a handler extension. checkShelf uses the goods-shelf service, while listing and order
 * updates use the goods-arrange service.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerNoResult
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.ktExt.handlerSingleDataResult
import com.garsavel.merchantassistant.net.request.GetShelfOrderListReq
import com.garsavel.merchantassistant.net.request.UpdateShelfOrderReq
import com.garsavel.merchantassistant.net.response.ShelfOrderListResp
import com.garsavel.merchantassistant.net.service.GoodsArrangeService
import com.garsavel.merchantassistant.net.service.GoodsShelfService
import com.garsavel.merchantassistant.ui.mvvm.goodsShelf.GoodsShelfData

class ShelfSequenceRepository {

    suspend fun checkShelf(branchId: String, shelfNo: String): GoodsShelfData.Search {
        // SearchClass is always "2" here, so only the shelf number and branch vary between checks.
        val postData = GoodsShelfData.PostData(
            ShelfNo = shelfNo,
            SearchClass = "2",
            BranchId = branchId,
        )
        val request = CommonRequest("ma_pr_check_ShelfItem", postData)
        val resp = GoodsShelfService.create().checkShelf(request.realUrl(), request)
        // handlerSingleDataResult reduces the response to one Search value for the caller.
        return resp.handlerSingleDataResult()
    }

    /**
     * The caller's GetShelfOrderListReq is sent as the body unchanged, and handlerResult unwraps
     * the reply into a plain list.
     */
    suspend fun queryShelfNo(request: GetShelfOrderListReq): List<ShelfOrderListResp> {
        val commonRequest = CommonRequest("ma_bi_get_shelf_order_list", request)
        val httpResult =
            GoodsArrangeService.create().getShelfOrderList(commonRequest.realUrl(), commonRequest)

        return httpResult.handlerResult()
    }

    suspend fun updateShelfOrder(request: UpdateShelfOrderReq): Unit {
        val commonRequest = CommonRequest("ma_bi_update_shelf_order", request)
        // The call's data is discarded, and callers only receive Unit.
        GoodsArrangeService.create()
            .updateShelfOrder(commonRequest.realUrl(), commonRequest).handlerNoResult()
        return Unit
    }
}

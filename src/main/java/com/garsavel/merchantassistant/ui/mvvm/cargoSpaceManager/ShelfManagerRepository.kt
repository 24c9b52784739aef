/*
 * Wraps four shelf operations as suspend calls. Each call builds a CommonRequest from a procedure
 * name and a typed request body, then sends it through the service from
 * ShelfManagerService.create() to the URL that realUrl() derives. The two reads unwrap the
 * response with handlerResult into a typed list. The delete and insert calls use handlerNoResult
 * and return nothing. The class holds no fields, so no state is shared and calls may run in any
 * order from a coroutine.
 */
package com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.ktExt.handlerNoResult
import com.garsavel.merchantassistant.net.request.DeleteShelfInfoRequest
import com.garsavel.merchantassistant.net.request.GetShelfListRequest
import com.garsavel.merchantassistant.net.request.InsertShelfInfoRequest
import com.garsavel.merchantassistant.net.request.ShelfManagerRequest
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GoodsLocation
import com.garsavel.merchantassistant.net.service.ShelfManagerService

class ShelfManagerRepository {

    /**
     * shelfType goes out as ShelfType and defaults to "0" when the caller omits it.
     */
    suspend fun getShelfList(shelfType: String = "0", branchNo: String?): List<GoodsLocation> {
        // The procedure name picks the server-side operation, and branchNo may be null and is
        // passed through as is; this request names the branch field branch_no, while the other
        // three use BranchId.
        val commonRequest = CommonRequest("ma_pr_get_stocktaking_shelflist",GetShelfListRequest(branch_no = branchNo, ShelfType = shelfType))
        // The same CommonRequest supplies both the endpoint, through realUrl(), and the request
        // body.
        val result = ShelfManagerService.create().getShelfList(commonRequest.realUrl(),commonRequest)
        // The declared type fixes the element type of the list that handlerResult returns.
        val shelfList: List<GoodsLocation> = result.handlerResult()
        return shelfList
    }

    suspend fun getShelfInfo( shelfNo: String, branchNo: String?): List<DetailBean> {
        // A single shelf number is sent here, and one DetailBean comes back for each entry on that
        // shelf.
        val commonRequest = CommonRequest("ma_Pr_get_shelf_info", ShelfManagerRequest(BranchId = branchNo, ShelfNo = shelfNo))
        val result = ShelfManagerService.create().getShelfInfo(commonRequest.realUrl(),commonRequest)
        val shelfList: List<DetailBean> = result.handlerResult()
        return shelfList
    }

    suspend fun deleteShelfInfo(
        shelfNo: String,
        itemNo: String,
        itemSubNo: String,
        branchNo: String?
    ) {
        // itemNo with itemSubNo identify the single item to unlink.
        val commonRequest =
            CommonRequest("ma_Pr_delete_shelf_info", DeleteShelfInfoRequest(BranchId = branchNo, ShelfNo = shelfNo, ItemNo = itemNo, ItemSubNo = itemSubNo))
        val result = ShelfManagerService.create().deleteShelfInfo(commonRequest.realUrl(),commonRequest)
        // Only the response status is checked; the caller gets nothing back.
        result.handlerNoResult()
    }

    suspend fun insertShelfInfo(
        shelfNo: String,
        itemNos: String,
        itemSubNos: String,
        branchNo: String?
    ) {
        // itemNos and itemSubNos pass through as single strings, never split here.
        val commonRequest =
            CommonRequest(
                "ma_Pr_insert_shelf_info",
                InsertShelfInfoRequest(
                    BranchId = branchNo,
                    ShelfNo = shelfNo,
                    ItemNos = itemNos,
                    ItemSubNos = itemSubNos
                )
            )
        val result = ShelfManagerService.create().insertShelfInfo(commonRequest.realUrl(),commonRequest)
        result.handlerNoResult()
    }
}

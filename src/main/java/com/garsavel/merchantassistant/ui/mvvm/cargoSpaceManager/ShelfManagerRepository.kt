package com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.ktExt.handlerUnitResult
import com.garsavel.merchantassistant.net.request.DeleteShelfInfoRequest
import com.garsavel.merchantassistant.net.request.GetShelfListRequest
import com.garsavel.merchantassistant.net.request.InsertShelfInfoRequest
import com.garsavel.merchantassistant.net.request.ShelfManagerRequest
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GoodsLocation
import com.garsavel.merchantassistant.net.service.ShelfManagerService

/**
 * Each call builds a CommonRequest from a procedure name and a body, then posts it through a fresh
 * ShelfManagerService to that request's realUrl().
 */
class ShelfManagerRepository {

    /**
     * shelfType goes out as srcShelfType and defaults to "0" when the caller omits it.
     */
    suspend fun getShelfList(shelfType: String = "0", branchNo: String): List<GoodsLocation> {
        val commonRequest = CommonRequest("ma_pr_get_stocktaking_shelflist",GetShelfListRequest(branchNo = branchNo,srcShelfType = shelfType))
        val result = ShelfManagerService.create().getShelfList(commonRequest.realUrl(),commonRequest)
        val shelfList: List<GoodsLocation> = result.handlerResult()
        return shelfList
    }

    suspend fun getShelfInfo( shelfNo: String, branchNo: String): List<DetailBean> {
        val commonRequest = CommonRequest("ma_Pr_get_shelf_info", ShelfManagerRequest(branchNo = branchNo, shelfNo = shelfNo))
        val result = ShelfManagerService.create().getShelfInfo(commonRequest.realUrl(),commonRequest)
        val shelfList: List<DetailBean> = result.handlerResult()
        return shelfList
    }

    suspend fun deleteShelfInfo(
        shelfNo: String,
        itemNo: String,
        itemSubNo: String,
        branchNo: String
    ) {
        // shelfNo is sent as associateShelfNo, and itemNo with itemSubNo identify the single item
        // to unlink.
        val commonRequest =
            CommonRequest("ma_Pr_delete_shelf_info", DeleteShelfInfoRequest(branchNo = branchNo,associateShelfNo =  shelfNo, srcItemNo =  itemNo, srcItemSubno =  itemSubNo))
        val result = ShelfManagerService.create().deleteShelfInfo(commonRequest.realUrl(),commonRequest)
        result.handlerUnitResult()
    }

    suspend fun insertShelfInfo(
        shelfNo: String,
        itemNos: String,
        itemSubNos: String,
        branchNo: String
    ) {
        // One shelfNo fills shelfNoArr. itemNos and itemSubNos pass through as single strings,
        // never split here.
        val commonRequest =
            CommonRequest(
                "ma_Pr_insert_shelf_info",
                InsertShelfInfoRequest(
                    branchNo = branchNo,
                    shelfNoArr = shelfNo,
                    itemNos = itemNos,
                    itemSubNos = itemSubNos
                )
            )
        val result = ShelfManagerService.create().insertShelfInfo(commonRequest.realUrl(),commonRequest)
        result.handlerUnitResult()
    }
}

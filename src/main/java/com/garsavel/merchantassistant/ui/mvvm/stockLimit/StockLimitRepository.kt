/*
 * Fetches and updates branch stock-limit data. Branch lists come through an endpoint chosen by ERP
 * version, sheet type and column type, item classes come from a local database helper, and stock
 * targets go through CommonRequest calls named by a procedure string. Each network method suspends
 * and builds its service with StockService.create().
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit

import app.defaults.AppHelper
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.db.helper.ItemClsHepler
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.request.BranchReq
import com.garsavel.merchantassistant.net.service.StockService
import com.garsavel.merchantassistant.net.url.NetUrl
import com.garsavel.merchantassistant.util.filter.Filter
import app.util.CommonUtils

class StockLimitRepository {
    /**
     * True only when columnType is "BranchId" and sheetType is DS, YH or DR; for example ("DB",
     * "BranchId") gives false.
     */
    private fun newDeliveryCenterApi(SheetType:String?,columnType:String?):Boolean{
        return (columnType == "BranchId"&&(SheetType=="DS" || SheetType=="YH" || SheetType=="DR"))
    }
    suspend fun <T> getBranchListQuery(filter:Filter<T>?,sheetType: String?, columnType: String?, deliveryFlag: String?, haveShelveFlag: String?, custNo:String?): List<BranchInfo> {
        val list = BranchReq().let {
            it.OperId = io.reactivex.exceptions.UserSession.getOperId()
            // A non-blank haveShelveFlag is sent as the branch number; otherwise the current shop
            // code is used.
            it.BranchNo = if (CommonUtils.isNotBlank(haveShelveFlag)) haveShelveFlag else AppHelper.getShopCode()
            it.SheetType = sheetType
            it.ColumnType = columnType
            it.DeliveryFlag = deliveryFlag
            // CustId is set only for a non-blank custNo and otherwise keeps the BranchReq default.
            if (CommonUtils.isNotBlank(custNo)){
                it.CustId=custNo
            }
            it
        }.run {
            // 按ERP版本、单据类型和字段类型选择接口
            val deliveryApi = when {
                (newDeliveryCenterApi(sheetType,columnType))&&ErpVersionType.isYunFan() -> {
                    "MerchantAssistant2/GetDeliveryCenterList"
                }
                (sheetType == "DB") && (columnType == "BranchIdDb") && ErpVersionType.isYunFan() -> "MerchantAssistant/GetBranchAll"
                else -> "MerchantAssistant/GetBranchListQuery"
            }
            // On YunFan, DS/YH/DR with BranchId use the delivery-center list and DB with
            // BranchIdDb uses GetBranchAll. Every other combination, and any other ERP version,
            // uses GetBranchListQuery appended to the base URL.
            StockService.create().getBranchListQuery(NetUrl.finalNetUrl() + deliveryApi, this)
        }.handlerResultValue()
        // A null filter returns the whole list. Otherwise each BranchInfo is cast to T, a cast
        // unchecked at runtime because of erasure, and kept when f.filter accepts it.
        return filter?.let { f -> list.filter { b -> f.filter(b as T) } }
            ?: list
    }
    /**
     * Creates a new ItemClsHepler on each call and returns its itemCls.
     */
    fun getClassList(): List<ItemCls> = ItemClsHepler().itemCls

    suspend fun queryStockList(request: StockLimitData.StockListListReq): List<StockLimitData.StockListListResp> =
        CommonRequest("ma_pr_get_branch_stock_target", request)
            .let {
                // The procedure name and request are wrapped in a CommonRequest, which supplies
                // its own URL, and handlerResult unwraps the response into the list.
                StockService.create().getStockList(it.realUrl(), it)
            }.handlerResult()

    /**
     * Returns the raw HttpResult without handlerResult, so the caller must check the outcome
     * itself.
     */
    suspend fun updateStockLimit(request: StockLimitData.StockUpdateReq): HttpResult<Any> =
        CommonRequest("ma_pr_update_branch_stock_target", request)
            .let {
                StockService.create().updateStockItem(it.realUrl(), it)
            }

}

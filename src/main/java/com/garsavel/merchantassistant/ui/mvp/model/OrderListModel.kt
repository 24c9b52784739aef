/*
 * Wraps Api for the order list screen. One call fetches order master rows for a given port and
 * request. The other builds a DeleteSheetReq from a sheet number and type and sends it. Both
 * return Api's Observable unchanged, so subscription and threading are the caller's job.
 */
package com.garsavel.merchantassistant.ui.mvp.model

import io.reactivex.Observable
import app.util3.BaseModel
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.DeleteSheetReq
import com.garsavel.merchantassistant.net.request.OrderMasterReq
import com.garsavel.merchantassistant.net.response.MasterBean

class OrderListModel(private val mApi: Api) : BaseModel() {

    /**
     * 订单列表
     */
    fun getOrderMaster(port: String, orderMasterReq: OrderMasterReq): Observable<List<MasterBean>> {
        return mApi.getOrderMaster(port, orderMasterReq)
    }

    fun DeleteSheet(sheetNo: String, sheetType: String): Observable<HttpResult<Any>> {
        // Only SheetNo and SheetType are set here; every other field keeps DeleteSheetReq's
        // defaults.
        val deleteSheetReq = DeleteSheetReq()
        deleteSheetReq.SheetNo = sheetNo
        deleteSheetReq.SheetType = sheetType
        return mApi.DeleteSheet(deleteSheetReq)
    }

}

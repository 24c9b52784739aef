/*
 * Gathers the network calls for the purchase receiving detail screen. Most methods pass a fixed
 * action string plus the caller's request to Api and return its Observable untouched. The fresh
 * scale code call instead wraps its request in a CommonRequest keyed by a constant. The bottle
 * code check goes through YunFanService.create() rather than the injected Api. It also applies the
 * RxNetUtils.ioMainMap() transformer itself, which no other method here does.
 */
package com.garsavel.merchantassistant.ui.mvp.model

import io.reactivex.Observable
import app.util3.BaseModel
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.AuditOrderReq
import com.garsavel.merchantassistant.net.request.CheckBottleCodesExistsRequest
import com.garsavel.merchantassistant.net.request.FreshScaleCodePrintDataReq
import com.garsavel.merchantassistant.net.request.OrderDetaiReq
import com.garsavel.merchantassistant.net.request.ProcurementStorageMasterReq
import com.garsavel.merchantassistant.net.response.ProcurementStorageDetail
import com.garsavel.merchantassistant.net.response.SaveRespBean
import com.garsavel.merchantassistant.net.service.YunFanService
import com.garsavel.merchantassistant.net.utils.RxNetUtils

class ProcurementStorageDetailModel(private val mApi: Api) : BaseModel() {

    companion object {
        /**
         * Action key that getFreshScaleCodePrintData sends inside its CommonRequest.
         */
        private const val MA_PR_GET_FRESH_SCALE_CODE = "ma_pr_get_fresh_scale_code"
    }


    /**
     * 获取原采购或入库详情
     *
     * @param orderDetaiReq
     */
    fun getOriginalProcurementStorageDetail(orderDetaiReq: OrderDetaiReq): Observable<List<ProcurementStorageDetail>> {
        // Same Api method and request type as getProcurementStorageDetail; only the action string
        // differs, and that string alone decides which lookup the server runs.
        return mApi.getProcurementStorageDetail("GetPurchaseOrderInfo", orderDetaiReq)
    }

    /**
     * 获取采购或入库详情
     *
     * @param orderDetaiReq
     */
    fun getProcurementStorageDetail(orderDetaiReq: OrderDetaiReq): Observable<List<ProcurementStorageDetail>> {
        return mApi.getProcurementStorageDetail("GetReceivingNoteInfo", orderDetaiReq)
    }

    /**
     * 获取生鲜秤码打印数据
     */
    fun getFreshScaleCodePrintData(req: FreshScaleCodePrintDataReq): Observable<HashMap<String, String>> {
        return mApi.getFreshScaleCodePrintData(CommonRequest(MA_PR_GET_FRESH_SCALE_CODE, req))
    }


    fun saveOrder(masterPeq: ProcurementStorageMasterReq): Observable<SaveRespBean> {
        // The action string "InsertReceivingNote" selects the save; approval is a separate call
        // through auditOrder.
        return mApi.saveProcurementStorage("InsertReceivingNote", masterPeq)
    }


    fun auditOrder(auditOrderReq: AuditOrderReq): Observable<HttpResult<*>> {
        // The payload type is left as a wildcard, so callers get the HttpResult wrapper without a
        // typed body.
        return mApi.auditOrder("ApproveReceivingNote", auditOrderReq)
    }

    /**
     * 批量检查条码瓶贴号是否已被他人占用
     *
     * @param bottleCodeList 待检查的瓶贴号列表 (BottleCodeList)
     * @param excludeSheetId 排除的单据ID (ExcludeSheetID)
     * @return 被占用的瓶贴号列表
     */
    fun checkBottleCodesExists(
        bottleCodeList: List<String>,
        excludeSheetId: String?
    ): Observable<List<String>> {
        // excludeSheetId may be null and is placed in the request as given.
        return YunFanService.create()
            .checkBottleCodesExists(CheckBottleCodesExistsRequest(bottleCodeList, excludeSheetId))
            .compose(RxNetUtils.ioMainMap())
    }

}

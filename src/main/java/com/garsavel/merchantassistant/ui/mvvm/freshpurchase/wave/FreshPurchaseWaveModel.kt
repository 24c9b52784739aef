/*
 * Gathers the data calls for fresh-purchase wave management. Three permission checks query
 * GrantUtils for the wave-management order kind, and request builders delete, list, read detail
 * for and save waves. Some calls go through the injected Api and others through
 * FreshPurchaseService.create(). The two list calls apply RxNetUtils transformers, while the other
 * calls return the Api observable as it comes. The edit presenter uses getWaveDetail to load a
 * wave's entries and insertWave to save them.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave

import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.GetFreashPrBillWaveDetailRequest
import com.garsavel.merchantassistant.net.request.GetFreashPrBillWaveListChooseRequest
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillWaveRequest
import com.garsavel.merchantassistant.net.request.RowBaseReq
import com.garsavel.merchantassistant.net.response.BaseRespData
import com.garsavel.merchantassistant.net.response.GetFreashPrBillWaveDetailResponse
import com.garsavel.merchantassistant.net.response.InsertFreashPrBillWaveResponse
import com.garsavel.merchantassistant.net.response.WaveBean
import com.garsavel.merchantassistant.net.service.FreshPurchaseService
import com.garsavel.merchantassistant.net.service.createFreshPurchaseCommonRequest
import com.garsavel.merchantassistant.net.url.NetUrl
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import app.util3.BaseModel
import io.reactivex.exceptions.UserSession
import io.reactivex.Observable

/**
 * The permission checks ask the GrantUtils singleton at each call and keep no result. All three
 * use the same order name and differ only in the GrantUtils method they call.
 */
class FreshPurchaseWaveModel(private val api: Api) : BaseModel() {

    //波次管理-新增权限
    fun checkAddWavePermission(): Boolean = GrantUtils.getInstance().checkOrderAdd(OrderKind.BO_CI_GUAN_LI.orderName)

    //波次管理-删除权限
    fun checkDeleteWavePermission(): Boolean = GrantUtils.getInstance().checkOrderDelete(OrderKind.BO_CI_GUAN_LI.orderName)

    //波次管理-修改权限
    fun checkModifyWavePermission(): Boolean = GrantUtils.getInstance().checkOrderSave(OrderKind.BO_CI_GUAN_LI.orderName)

    /**
     * 删除波次
     */
    fun deleteWave(waveNo: String): Observable<BaseRespData<String>> {
        // The second argument sets the sheet type sent with the number, and the API observable is
        // returned unchanged.
        return api.deleteSheet(waveNo, "BC")
    }

    fun getFreshPurchaseWaveList(sheetNo: String): Observable<List<WaveBean>> {
        // The sheet number is wrapped in a choose request inside the common fresh-purchase
        // envelope, whose realUrl() supplies the endpoint.
        val request = createFreshPurchaseCommonRequest("ma_pr_get_freashPrBill_WaveListChoose", GetFreashPrBillWaveListChooseRequest(sheetNo))
        return FreshPurchaseService.create().getFreshPrBillWaveListChoose(request.realUrl(), request).compose(RxNetUtils.ioData1ListMap())

    }

    //获取波次对应的商品或者分类
    fun getWaveDetail(waveNo: String): Observable<List<GetFreashPrBillWaveDetailResponse>> {
        // No transformer is composed here, unlike in the two list calls.
        return api.getFreashPrBillWaveDetail(GetFreashPrBillWaveDetailRequest(waveNo))
    }

    //获取列表
    fun getWaveList(): Observable<List<WaveBean>> {
        // The endpoint is NetUrl.finalNetUrl() plus a fixed path, and the body is a RowBaseReq
        // built with no arguments.
        return FreshPurchaseService.create().getFreashPrBillWaveList(NetUrl.finalNetUrl() + "MerchantAssistant2/GetFreashPrBillWavelist", RowBaseReq()).compose(RxNetUtils.ioMainMap())
    }

    //波次保存
    fun insertWave(
        waveNo: String? = null,//波次编号
        waveName: String,//波次名称
        waveMemo: String? = null,//波次备注
        waveClasNoList: String//分类编号列表
    ): Observable<HttpResult<InsertFreashPrBillWaveResponse>> {
        // The current operator id from UserSession is sent as the request's last field.
        val group_and_shop_info = UserSession.getOperId()
        // A null waveNo means the request carries no wave number. waveClasNoList is the
        // comma-terminated string built by the presenter.
        return api.insertFreashPrBillWave(InsertFreashPrBillWaveRequest(waveNo, waveName, waveMemo, waveClasNoList, group_and_shop_info))

    }

}

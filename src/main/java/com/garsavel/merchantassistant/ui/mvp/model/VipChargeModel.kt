/*
 * Gives presenters one entry point for member recharge calls. The Observable methods forward to
 * the injected api. The suspend methods call YouShuService.create() on each invocation and never
 * touch api. No method here adds schedulers or error handling, so callers choose threads for the
 * Observables and must call the suspend methods from a coroutine.
 */
package com.garsavel.merchantassistant.ui.mvp.model

import io.reactivex.Observable
import app.util3.BaseModel
import com.garsavel.merchantassistant.bean.VipRechargePackerOrderReqBean
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.httpResult.HttpYSResult
import com.garsavel.merchantassistant.net.request.BaseYSRequest
import com.garsavel.merchantassistant.net.request.BatchRechargeRequest
import com.garsavel.merchantassistant.net.request.CheckBatchRechargeRequest
import com.garsavel.merchantassistant.net.request.CheckRechargeReqBean
import com.garsavel.merchantassistant.net.request.RechargePackageDetails
import com.garsavel.merchantassistant.net.request.RechargePackageDetailsReq
import com.garsavel.merchantassistant.net.request.VipRechargePackageBean
import com.garsavel.merchantassistant.net.request.YSVipRechargePackageBean
import com.garsavel.merchantassistant.net.request.YsRechargeReqBean
import com.garsavel.merchantassistant.net.response.RechargePackerResBean
import com.garsavel.merchantassistant.net.response.YSBatchRechargeResponse
import com.garsavel.merchantassistant.net.response.YSRechargeResponse
import com.garsavel.merchantassistant.net.youshu.service.YouShuService
import javax.inject.Inject

class VipChargeModel : BaseModel() {

    /**
     * lateinit, so injection must happen before any Observable method here; reading api earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var api: Api

    /**
     * 云数后台查询会员会员充值套餐
     */
    fun getRechargeList(reqBean: BaseYSRequest<Any>): Observable<HttpYSResult<List<YSVipRechargePackageBean>>> {
        return api.getRechargeList(reqBean)
    }


    /**
     * 云数会员充值
     */
    suspend fun memberCharge(reqBean: BaseYSRequest<YsRechargeReqBean>): HttpYSResult<YSRechargeResponse> {
        return YouShuService.create().memberCharge(reqBean)
    }


    /**
     * The element type allows null, so subscribers must handle a missing package bean. cardType is
     * passed as is, not wrapped in a request object.
     */
    fun getVipRechargePackage(cardType: String): Observable<VipRechargePackageBean?> {
        return api.vipRechargePackage(cardType)
    }


    fun getVipRechargePackageDetails(czNO: String): Observable<VipRechargePackageBean> {
        // Wraps the single czNO value in a RechargePackageDetailsReq, the argument type this api
        // method takes.
        return api.vipRechargePackageDetails(RechargePackageDetailsReq(czNO))
    }


    /**
     * 套餐充值
     */
    fun insertVipRechargePacker(reqBean: VipRechargePackerOrderReqBean): Observable<RechargePackerResBean?> {
        return api.insertVipRechargePacker(reqBean)
    }

    /**
     * vip 查询充值套餐
     */
    fun getVipCzSuit(cardType: String, cardSource: String): Observable<List<RechargePackageDetails>> {
        // Both arguments pass straight through. The list result is non-nullable, unlike the result
        // of getVipRechargePackage.
        return api.getVipCzSuit(cardType, cardSource)
    }

    /**
     * Like memberCharge, this goes through YouShuService rather than api, so it does not need
     * injection to have happened.
     */
    suspend fun batchRecharge(reqBean: BaseYSRequest<BatchRechargeRequest>):HttpYSResult<YSBatchRechargeResponse>{
        return YouShuService.create().batchRecharge(reqBean)
    }

    suspend fun checkBatchRechargeV2(
        reqBean: BaseYSRequest<CheckBatchRechargeRequest>
    ): HttpYSResult<Any> {
        // The data type is Any, so callers can rely on the result wrapper but must cast or ignore
        // its payload.
        return YouShuService.create().checkBatchRechargeV2(reqBean)
    }

    suspend fun checkBeforeRecharge(
        reqBean: BaseYSRequest<CheckRechargeReqBean>
    ): HttpYSResult<Any> {
        // Delegates to the service method checkRecharge, whose name differs from this wrapper's.
        // Its data is as untyped as in checkBatchRechargeV2.
        return YouShuService.create().checkRecharge(reqBean)
    }
}

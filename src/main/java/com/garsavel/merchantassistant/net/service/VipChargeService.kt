/*
 * Declares the member stored-value calls: listing recharge packages, reading one package and
 * placing a recharge order. All three return RxJava Observables. The two package reads wrap their
 * requests in CommonRequest and share VipRechargePackageBean as their result type.
 * insertRechargeOrder posts its bean directly and returns HttpResultExtInfo, a different envelope
 * from HttpResult.
 */
package com.garsavel.merchantassistant.net.service

import com.garsavel.merchantassistant.bean.VipRechargePackerOrderReqBean
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.httpResult.HttpResultExtInfo
import com.garsavel.merchantassistant.net.request.RechargePackageDetailsReq
import com.garsavel.merchantassistant.net.request.VipRechargePackageBean
import com.garsavel.merchantassistant.net.request.VipRechargePackageListReq
import com.garsavel.merchantassistant.net.response.RechargePackerResBean
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * 会员储值
 */
interface VipChargeService {

    /**
     * 获取充值活动列表
     */
    @POST
    fun vipRechargePackage(@Url url: String, @Body req: CommonRequest<VipRechargePackageListReq>):
            io.reactivex.Observable<HttpResult<VipRechargePackageBean>>

    /**
     * 获取单个充值活动详情
     */
    @POST
    fun vipRechargePackageDetails(@Url url: String, @Body req: CommonRequest<RechargePackageDetailsReq>):
            io.reactivex.Observable<HttpResult<VipRechargePackageBean>>

    /**
     * 会员充值
     */
    @POST
    fun insertRechargeOrder(@Url url: String, @Body bean: VipRechargePackerOrderReqBean):
            io.reactivex.Observable<HttpResultExtInfo<RechargePackerResBean>>

    /**
     * Three of these are bare names and the last is a relative path. No method reads them, so a
     * caller decides which one goes into the url or the request.
     */
    companion object {
        const val ma_pr_get_Vip_CzSuit        = "ma_pr_get_Vip_CzSuit"
        const val ma_pr_get_Vip_CzSuit_Detail = "ma_pr_get_Vip_CzSuit_Detail"
        const val GetVipCzSuit                = "GetVipCzSuit"
        const val INSERTDEPOSITMONEYINVIPCARD = "merchantassistant2/InsertDepositMoneyInVipCard"
    }
}

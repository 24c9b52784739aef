package com.garsavel.merchantassistant.module.business.payment

import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.VipInfoResp

import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function1

//预支付功能类
interface IPrePayManager {

    //app原生现金支付
    fun cashPay(aty : AppCompatActivity, oweAmt : Double, isReturn: Boolean, roundFlag: Boolean, cashCall : Function2<Any?, Any?, Any?>)

    //点单优惠券
    fun couponPay(aty : AppCompatActivity, sheetNo: String?, oweAmt : Double, roundFlag: Boolean, totalPayAmt: Double,
                  goodItems: List<DetailBean?>?, vipInfo: VipInfoResp?, couponCall : Function1<Any?, Any?>)

    //app内VIP储值支付
    fun vipPay(aty : AppCompatActivity, vipInfo: VipInfoResp?, oweAmt: Double, allBalanceZero: Boolean,
               hasRound: Boolean, roundFlag: Boolean, hasPayed : Function1<Any?, Any?>,
               vipSelected: Function2<Any?, Any?, Any?>)

}

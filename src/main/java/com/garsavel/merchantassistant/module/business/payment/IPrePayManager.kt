package com.garsavel.merchantassistant.module.business.payment

import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.TicketBean
import com.garsavel.merchantassistant.net.response.VipInfoResp

import androidx.appcompat.app.AppCompatActivity

//预支付功能类
interface IPrePayManager {

    //app原生现金支付
    fun cashPay(aty : AppCompatActivity, oweAmt : Double, isReturn: Boolean, roundFlag: Boolean, cashCall : (Double, Double) -> Unit)

    //点单优惠券
    fun couponPay(aty : AppCompatActivity, sheetNo: String, oweAmt : Double, roundFlag: Boolean, totalPayAmt: Double,
                  goodItems: List<DetailBean>, vipInfo: VipInfoResp?, couponCall : (ArrayList<TicketBean>) -> Unit)

    //app内VIP储值支付
    fun vipPay(aty : AppCompatActivity, vipInfo: VipInfoResp?, oweAmt: Double, allBalanceZero: Boolean,
               hasRound: Boolean, roundFlag: Boolean, hasPayed : (String) -> Boolean,
               vipSelected: (VipInfoResp, Boolean, Double, Double) -> Unit)

}

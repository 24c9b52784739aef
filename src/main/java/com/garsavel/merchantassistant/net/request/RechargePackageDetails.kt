/*
 * Holds one recharge package's amounts and labels, and turns the recharge and bonus amounts into
 * display strings that drop the decimals for whole numbers.
 */
package com.garsavel.merchantassistant.net.request

import app.util.CommonUtils
import com.garsavel.merchantassistant.util.PriceNumberHelper

data class RechargePackageDetails (
    var CzNo: String = "",
    val rechargeId:String?=null,
    var CzAmount:Double = 0.0,  //充值金额
    var ZsAmount:Double = 0.0,  //赠送金额
    var CzMemo:String = "",  //规格名称
    var ZsJiFen:String="0.0",  //积分
    val ZsLiQuan:String="",
    val ZsItem:String="",  //买十赠十  ,满100赠送50钞票  ,买2送1兑券
    val isCustomize:Boolean = false,//是否是定制套餐
    val memberDayGiveMoney: Double = 0.00,//会员日额外赠送金额
    val firstGiveMoney: Double = 0.00,//首次额外赠送金额
){
    fun getCZAmountStr():String{
        val amount = CzAmount
        // A whole value such as 100.0 survives the Int round-trip and shows as "100"; 12.345 does
        // not, so it is rounded to two places and formatted by PriceNumberHelper.
        return if (amount.toInt().toDouble() == amount){
            amount.toInt().toString()
        }else{
            PriceNumberHelper.displayPrice(CommonUtils.roundDouble(amount,2))
        }
    }

    fun getZsAmountStr():String{
        val amount = ZsAmount
        // Same rule as getCZAmountStr, applied to the bonus amount.
        return if (amount.toInt().toDouble() == amount){
            amount.toInt().toString()
        }else{
            PriceNumberHelper.displayPrice(CommonUtils.roundDouble(amount,2))
        }
    }
}

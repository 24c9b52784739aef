/*
 * Turns gift card results into VipInfoResp records for the caller. Only results with status 1 are
 * kept. Money fields are converted through amtFtoY, and flags, discount and other balances get
 * fixed values. The list keeps the input order.
 */
@file:JvmName("GiftCardRespKt")
package com.garsavel.merchantassistant.net.youshu.bean

import com.garsavel.merchantassistant.net.response.VipInfoResp
import com.garsavel.merchantassistant.util.PriceNumberHelper

/**
 * @explain:   卡转换-礼品卡
 */

fun List<GiftCardResult>.convertVipInfoResp(manualInput: Int): List<VipInfoResp> {
    val list: MutableList<VipInfoResp> = mutableListOf<VipInfoResp>()
    this.forEach {
        // Results with any other status are dropped, so the list can be shorter than the input or
        // empty.
        if (it.status == 1) {
            val data = VipInfoResp()
            data.userId = it.id.toString()
            data.cardNo = it.entityCardNo
            data.isPwd = it.isPwd.toString()
            data.vipName = it.name
            data.vipMobile = it.tel
            data.vipCardTypeName = it.cardTypeName
            // Card amount and recharge balance both come from defaultMoney.
            data.setCardAmt(PriceNumberHelper.amtFtoY(it.defaultMoney.toString()))
            data.vipConsAmount = PriceNumberHelper.amtFtoY(it.consumBalance.toString())
            data.rechargeBalance = PriceNumberHelper.amtFtoY(it.defaultMoney.toString())
            data.giveMoney = PriceNumberHelper.amtFtoY(it.giveMoney.toString())
            data.cardType = it.erpCode
            // These flags, the discount and the zero balances are the same for every card
            // produced.
            data.czFlag = "1"
            data.preferentialType = "1"
            data.discount = "100"
            data.gradeId = it.cardGradeId.toString()
            data.isShopCard = true
            data.electronRechargeBalance = "0"
            data.avoidPayPwdMaxMoney = "0"
            // manualInput is copied unchanged into readType for each record.
            data.readType = manualInput//读卡方式
            data.cardSource = "1"
            list.add(data)
        }

    }
    return list
}

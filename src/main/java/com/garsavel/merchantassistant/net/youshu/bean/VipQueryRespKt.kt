/*
 * Turns member query results into VipInfoResp objects, keeping only entries whose status is 1.
 * Balance fields arrive in fen and pass through PriceNumberHelper.amtFtoY. Other numeric fields
 * are stored as strings. The card amount is the sum of actualBalance and giveRechargeBalance,
 * added as raw fen before conversion; for example, 1000 + 200 gives 1200 before amtFtoY is
 * applied.
 */
@file:JvmName("VipQueryRespKt")

package com.garsavel.merchantassistant.net.youshu.bean

import com.garsavel.merchantassistant.net.response.VipInfoResp
import com.garsavel.merchantassistant.util.PriceNumberHelper

/**
 * Builds a new list and leaves the receiver unchanged. manualInput is copied into every result's
 * readType. An empty receiver, or one with no status-1 entries, yields an empty list.
 */
fun List<VipQueryResult>.convertVipInfoResp(manualInput: Int): List<VipInfoResp> {
    val vipInfoRespList = mutableListOf<VipInfoResp>()
    for (vipQueryResult in this) {
        // Entries with any other status are skipped, so the output can be shorter than the input.
        if (vipQueryResult.status == 1) {
            val vipInfoResp = VipInfoResp()
            vipInfoResp.userId = vipQueryResult.userId
            vipInfoResp.cardNo = vipQueryResult.cardNo
            // The flag keeps its string form, for example "true" or "false" if isPwd is a Boolean.
            vipInfoResp.isPwd = vipQueryResult.isPwd.toString()
            vipInfoResp.vipName = vipQueryResult.name
            vipInfoResp.vipMobile = vipQueryResult.tel
            vipInfoResp.vipCardTypeName = vipQueryResult.gradeName
            //会员卡所有余额，单位为分
            vipInfoResp.setCardAmt(PriceNumberHelper.amtFtoY((vipQueryResult.actualBalance + vipQueryResult.giveRechargeBalance).toString()))
            vipInfoResp.setVipIntegral(vipQueryResult.currentIntegralB.toString())
            vipInfoResp.vipConsAmount = PriceNumberHelper.amtFtoY(vipQueryResult.consumBalance.toString())
            vipInfoResp.cardType = vipQueryResult.erpCode
            // czFlag is set to "1" for every converted entry, whatever the source record holds.
            vipInfoResp.czFlag = "1"
            // gradeId, preferentialType and discount are passed through as strings without the fen
            // conversion that the balances get.
            vipInfoResp.gradeId = vipQueryResult.gradeId.toString()
            vipInfoResp.preferentialType = vipQueryResult.preferentialType.toString()
            vipInfoResp.discount = vipQueryResult.discount.toString()
            //会员卡电子余额，单位为分
            vipInfoResp.electronRechargeBalance = PriceNumberHelper.amtFtoY(vipQueryResult.giveElectronRechargeBalance.toString())
            //免密界限
            vipInfoResp.avoidPayPwdMaxMoney = vipQueryResult.avoidPayPwdMaxMoney.toString()
            //读卡方式
            vipInfoResp.readType = manualInput
            //实体卡实体余额，单位为分
            vipInfoResp.rechargeBalance = PriceNumberHelper.amtFtoY(vipQueryResult.rechargeBalance.toString())
            //实体卡赠送余额，单位为分
            vipInfoResp.giveMoney = PriceNumberHelper.amtFtoY(vipQueryResult.giveRechargeBalance.toString())
            //实体卡总积分
            vipInfoResp.vipTotalIntegral = vipQueryResult.totalIntegralB
            //卡来源
            vipInfoResp.cardSource = "0"
            //获取实体卡对象
            vipInfoResp.entityCards =vipQueryResult.entityCards
            vipInfoRespList.add(vipInfoResp)
        }
    }
    return vipInfoRespList
}

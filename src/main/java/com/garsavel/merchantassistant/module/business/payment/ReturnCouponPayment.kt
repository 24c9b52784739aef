/*
 * Completes a coupon return at once and turns the PayBean's first coupon into a PosPayssDetailBean
 * for recording. pay hands the callback a fixed 0.0 with no device or network step, so
 * getPayWayBean carries all the data. That method reads payBean.couponBeans[0] three times, so the
 * list needs at least one entry and it must be a PayBean.CouponBean, or the cast or index throws.
 */
package com.garsavel.merchantassistant.module.business.payment

import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean

/**
 * 退卷支付
 */
class ReturnCouponPayment(sheetNo: String, payBean: PayBean) :
    Payment<PosPayssDetailBean, Double>(payBean, sheetNo) {
    override fun pay(payCallback: PayCallback<PosPayssDetailBean, Double>?) {
        payCallback?.paySucceed(this, 0.0)
    }

    override fun getPayWayBean(): PosPayssDetailBean {
        val tempPosPayssBean = PosPayssDetailBean()
        tempPosPayssBean.payAmt = payBean.payAmt
        tempPosPayssBean.sheetNo = sheetNo
        tempPosPayssBean.coinNo = "RMB"
        tempPosPayssBean.couponName = (payBean.couponBeans[0] as PayBean.CouponBean).couponName
        tempPosPayssBean.payWay = payBean.payWay
        tempPosPayssBean.payName = payBean.payName
        tempPosPayssBean.sellWay = "B"
        tempPosPayssBean.isCouponPay = true //是否为卡券支付
        tempPosPayssBean.couponCode = (payBean.couponBeans[0] as PayBean.CouponBean).ticketCode
        tempPosPayssBean.ticketPrice = payBean.payAmt
        // Type 9 with use 9 maps to three blanks in KPosUtils.getCouponPayWay.
        // KPosUtils.createCouponReturnUploadPay copies payWay, payNoSys and payNoSysChild from
        // this bean as they are.
        tempPosPayssBean.couponType = 9 //卷类型
        tempPosPayssBean.couponUseType = 9 //卷用途
        tempPosPayssBean.tradeNo = (payBean.couponBeans[0] as PayBean.CouponBean).ticketId
        tempPosPayssBean.payType = 0 // 支付类型
        tempPosPayssBean.payNoSys = payBean.payNoSys
        tempPosPayssBean.payNoSysChild = payBean.payNoSysChild
        return tempPosPayssBean
    }

}

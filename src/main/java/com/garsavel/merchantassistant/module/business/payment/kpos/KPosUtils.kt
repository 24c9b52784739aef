/*
 * Builds SaleUploadPay records for coupon sales, coupon returns and member payments, and maps
 * coupon type and use codes to pay codes. createCouponSaleUploadPay takes pay_no, pay_name and
 * pay_no_sys_child from the triple that getCouponPayWay returns and fixes pay_no_sys at "45".
 * createCouponReturnUploadPay copies those fields from the detail bean as they are. Each builder
 * sets line_id to lineNum as text and order_id and pay_local_order to sheetNo.
 */
package com.garsavel.merchantassistant.module.business.payment.kpos

import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadPay

/**
 * KPos 支付上传相关工具
 */
object KPosUtils {
    const val VIP_GIVE_PAY = "12"

    const val VIP_INTEGRATION_PAY = "14"

    const val VIP_ELECTRON_PAY = "13"

    //余额支付
    const val VIP_BALANCE_PAY = "11"

    // 优惠券
    const val COUPON_VOUCHER = "A45.6"
    private const val COUPON_CARD_PRODUCT = "A45.5"
    const val COUPON_PAPER_FULL_DISCOUNT = "A45.4"
    private const val COUPON_FIX = "A45.10"
    /**
     * getCouponPayWay returns this as the pay code for use 0 with type 1, paired with the child
     * code "45.3".
     */
    const val COUPON_ELECTRON_FULL_DISCOUNT = "15"
    const val COUPON_ELECTRON_DISCOUNT = "A45.2"
    const val COUPON_ELECTRON_EXCHANGE = "A45.1"

    //商品卡 计次卡
    const val VIP_SHOP_CARD_PAY = "16"

    /**
     * 创建优惠券的上传bean
     */
    @JvmStatic
    fun createCouponSaleUploadPay(
        posPayBean: PosPayssDetailBean,
        sheetNo: String,
        showInfo: String,
        lineNum: Int
    ): SaleUploadPay {
        // An unmapped type and use pair gives three empty strings, so the upload carries a blank
        // pay_no, pay_name and child code and does not fail.
        val couponPayWay: Array<String> = getCouponPayWay(
            posPayBean.couponType,
            posPayBean.couponUseType
        )
        val payBean = SaleUploadPay()
        payBean.order_id = sheetNo
        payBean.line_id = lineNum.toString()
        payBean.pay_no = couponPayWay[0]
        payBean.pay_no_sys = "45"
        payBean.pay_no_sys_child = couponPayWay[2]
        // This is Double.toString of payAmt, so 12.5 becomes "12.5" and 10.0 becomes "10.0".
        payBean.pay_amt = posPayBean.payAmt.toString()
        payBean.pay_name = couponPayWay[1]
        payBean.pay_local_order = sheetNo
        payBean.pay_remote_order = sheetNo
        payBean.pay_remote_trade = sheetNo
        payBean.pay_gift_name = posPayBean.couponName //电子卷名字 需要字段传过来
        payBean.pay_src = posPayBean.couponCode //卷号
        payBean.pay_show_info = showInfo
        return payBean
    }


    @JvmStatic
    fun createCouponReturnUploadPay(
        posPayBean: PosPayssDetailBean,
        sheetNo: String,
        showInfo: String,
        lineNum: Int
    ): SaleUploadPay {
        val payBean = SaleUploadPay()
        payBean.order_id = sheetNo
        payBean.line_id = lineNum.toString()
        payBean.pay_no = posPayBean.payWay
        // For a bean built by ReturnCouponPayment, these values come straight from the original
        // PayBean.
        payBean.pay_no_sys = posPayBean.payNoSys
        payBean.pay_no_sys_child = posPayBean.payNoSysChild
        payBean.pay_amt = posPayBean.payAmt.toString()
        payBean.pay_name = posPayBean.payName
        payBean.pay_local_order = sheetNo
        payBean.pay_remote_order = sheetNo
        payBean.pay_remote_trade = sheetNo
        payBean.pay_gift_name = posPayBean.couponName //电子卷名字 需要字段传过来
        payBean.pay_src = posPayBean.couponCode //卷号
        payBean.pay_show_info = showInfo
        return payBean

    }

    /**
     * 创建会员支付bean
     */
    @JvmStatic
    fun createVipSaleUploadPay(
        sheetNo: String,
        payWay: String,
        payName: String,
        vipNo: String,
        payAmt: String,
        vipBalance: String,
        lineNum: Int
    ): SaleUploadPay {
        //支付bean
        val payBean = SaleUploadPay()
        payBean.order_id = sheetNo
        payBean.line_id = lineNum.toString()
        payBean.pay_no = payWay // 支付类别
        payBean.pay_name = payName // 支付名字
        payBean.pay_amt = payAmt //支付金额
        payBean.pay_local_order = sheetNo
        payBean.pay_remote_order = sheetNo
        // The member number goes here, where the coupon builders put sheetNo.
        payBean.pay_remote_trade = vipNo
        payBean.pay_src = vipNo // 会员号
        //会员余额
        payBean.pay_balance = vipBalance
        return payBean

    }


    /**
     * 优惠券类型和 用途 转化成支付方式，码表编号，
     * code 支付方式
     * Name 码表名字
     * typeCoe 码表编号
     */
    @JvmStatic
    fun getCouponPayWay(couponType: Int, couponUseType: Int): Array<String> {
        // Returns [pay code, display name, child code]. For example, type 1 with use 2 gives
        // ("A45.6", "代金券", "45.6"), and type 0 with use 0 gives COUPON_ELECTRON_DISCOUNT with
        // "45.2". Uses 1 and 2 accept only type 1, and every other pair, type 9 with use 9 among
        // them, gives blanks.
        return when (couponUseType) {
            1 -> {
                if (couponType == 1) {
                    // This literal equals COUPON_PAPER_FULL_DISCOUNT, and the use-2 branch repeats
                    // the value of COUPON_VOUCHER in the same way.
                    arrayOf("A45.4", "纸质满减券", "45.4")
                } else {
                    arrayOf("", "", "")
                }
            }
            2 -> {
                if (couponType == 1) {
                    arrayOf("A45.6", "代金券", "45.6")
                } else {
                    arrayOf("", "", "")
                }
            }
            0 -> {
                when (couponType) {
                    0 -> {
                        arrayOf(COUPON_ELECTRON_DISCOUNT, "电子折扣券", "45.2")
                    }
                    1 -> {
                        arrayOf(COUPON_ELECTRON_FULL_DISCOUNT, "电子满减券", "45.3")
                    }
                    2 -> {
                        arrayOf(COUPON_ELECTRON_EXCHANGE, "电子兑换券", "45.1")
                    }
                    else -> {
                        arrayOf("", "", "")
                    }
                }
            }
            else -> {
                arrayOf("", "", "")
            }
        }
    }
}

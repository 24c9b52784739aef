/*
 * Caps a member-card payment at the outstanding amount by comparing both in whole cents, so double
 * rounding cannot let a payment exceed what is owed.
 */
package com.garsavel.merchantassistant.module.business.payment

import java.math.BigDecimal
import java.math.RoundingMode

/** 会员卡抵扣金额的统一领域规则，负责以分为单位完成封顶计算。 */
internal object MemberCardPaymentAmountRules {
    /** 以分为单位将支付金额封顶到待付金额，非有限或负数输入按零处理。 */
    @JvmStatic
    fun capPaymentAmount(payAmount: Double, outstandingAmount: Double): Double {
        fun Double.toMinor() =
            if (!isFinite()) 0L
            else {
                BigDecimal
                    .valueOf(this)
                    .movePointRight(2)
                    .setScale(0, RoundingMode.HALF_UP)
                    .toLong()
                    .coerceAtLeast(0L)
            }
        // Example: 10.005 and 10.00 become 1001 and 1000 cents, so 10.00 is returned; a NaN
        // payment becomes 0 and gives 0.0.
        return Math.min(payAmount.toMinor(), outstandingAmount.toMinor()).toAmount()
    }

    /** 使用 BigDecimal 以 2 位小数将分转换为元。 */
    private fun Long.toAmount() = BigDecimal.valueOf(this, 2).toDouble()
}

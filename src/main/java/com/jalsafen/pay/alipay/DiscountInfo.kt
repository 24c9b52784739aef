/*
 * Pairs a discount name with its amount, which is kept as text rather than a number.
 */
package com.jalsafen.pay.alipay

data class DiscountInfo(
        val amount: String,
        val name: String
)

/*
 * Mutable holder for one coupon line: upc, quantity, discount price, deduction amounts and
 * discount identifiers.
 */
package com.garsavel.merchantassistant.net.youshu.utils

class CouponDetail(
    var upc: String? = "",
    var quantity: Double = 0.0,
    var discountPrice: String = "0",
    var deductionMoneyDouble: String? = "",
    var deductionMoney: String? = "",
    var discountId: String = "",
    var discountNo: String = ""
)

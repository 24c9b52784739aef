/*
 * Mutable payment-result record whose fields all default, so it can be built empty and filled in
 * afterwards.
 */
package com.jalsafen.pay.alipay

/**
 * All amounts are strings, and discountList defaults to null rather than an empty list.
 */
data class PosDefaultPayResult(
        var payChannel: String = "",
        var payType: String = "",
        var alipayTradeNo: String = "",
        var ftoken: String = "",
        var totalAmount: String = "",
        var actualAmount: String = "",
        var changeAmount: String = "",
        var transactionId: String = "",
        var discountList: List<DiscountInfo>? = null,
        var bar_code: String = "")

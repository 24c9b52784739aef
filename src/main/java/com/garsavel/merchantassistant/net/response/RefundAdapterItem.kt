/*
 * Carries one refund row's reasons, amount, date and item details. Every field but type has a
 * default, and count starts at 1.
 */
package com.garsavel.merchantassistant.net.response

data class RefundAdapterItem(
    var type: Int,
    var shopReason: String? = "",
    var reason: String? = "",
    var amount: String? = "",
    var date: String? = "",
    var skuNo: String? = "",
    var foodName: String? = "",
    var price: Double = 0.0,
    var count: Int = 1,
    //打包费
    var packingFee: Double = 0.0
)

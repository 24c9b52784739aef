/*
 * Mutable payment-method entry; every field has a default, so it builds empty.
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class PayWayItem(
    var thirdOrderId: String? = "",
    var cardNumber: String? = "",
    var payMoney: Long = 0,
    var payType: Int = 0,

    var erpPayName: String = "",
    var erpPayTypeCode: String = ""
)

/*
 * Holds one refund payment of a return order; every field defaults to zero or an empty string.
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class UploadReturnOrderPay(
    var payType: Int = 0,
    var refundMoney: Long = 0L,
    var erpPayName: String = "",
    var erpPayTypeCode: String = "",
    var payRefundNo: String = "",
    var score: Long = 0L,
    var sourceRefundNo: String = ""
)

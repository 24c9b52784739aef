/*
 * Return order upload request that groups goods lines and refund payments in lists, both starting
 * empty; platformType defaults to "11".
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class UploadReturnOrderReq(
    var orderId: String = "",
    var platformType: String = "11",
    var refundFlowNo: String = "",
    var goodsDetails: MutableList<UploadReturnOrderDetail> = mutableListOf(),
    var payLists: MutableList<UploadReturnOrderPay> = mutableListOf()
)

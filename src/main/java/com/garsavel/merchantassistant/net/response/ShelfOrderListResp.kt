package com.garsavel.merchantassistant.net.response

/**
 * pageIndex is sent as text, like the other fields.
 */
data class ShelfOrderListResp(
    val OrderSeq: String, // 	是	订货单流水号
    val ShelfNo: String, // 	是	对象编号
    val pageIndex: String, // 是	当前页
)

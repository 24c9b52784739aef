/*
 * Maps the order-list reply: msg and code at the top and, nested in data, the list of XddRetail
 * orders.
 */
package com.garsavel.merchantassistant.net.response

/**
 * Takeaway order list; data and its results may be null, so check them before iterating.
 */
data class OrderListResp(
    val msg: String?,
    val code: Int,
    val data: OrderListData?
) {
    data class OrderListData(
        val results: List<XddRetail>?
    )
}

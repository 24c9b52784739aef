/*
 * Carries the branch, paging values and shelf number for a shelf-order list query.
 */
package com.garsavel.merchantassistant.net.request

data class GetShelfOrderListReq(
    val BranchNo: String,
    val pageIndex: Int,
    val pageSize: Int,
    val QueryShelfNo: String,
)

/*
 * Wraps one page of WholesaleGoods items with its paging and total counts.
 */
package com.garsavel.merchantassistant.net.response

data class WholesaleGoodsRes(
    val index: Int,
    var list: List<WholesaleGoods>,
    val size: Int,
    val total: Int,
    val totalcount: Int
)

/*
 * All properties are nullable text with null defaults; goods_detail is a String, not a list.
 */
package com.jalsafen.pay.bean

/**
 * Extra params of an Xdd pay order, sent as JSON; fields left null are not sent.
 */
data class XddParamsBean(
    var goods_detail: String? = null,
    var openid: String? = null,
    var terminal_id: String? = null,
    var terminal_params: String? = null
) {
    /**
     * Price and quantity are text as well.
     */
    data class GoodsDetailBean(
        var goods_id: String? = null,
        var goods_name: String? = null,
        var price: String? = null,
        var quantity: String? = null
    )
}

/*
 * Pairs a tare-quantity request, keyed by branch and item, with its single-value response.
 */
package com.garsavel.merchantassistant.net.response

interface FreshPrBillItemTareQty {
    data class Response(
        val value: String // 皮重
    )

    data class Request(
        val BranchNo: String, //	分店编号
        val ItemId: String, //	商品id
        val TareQty: String // 皮重
    )

}

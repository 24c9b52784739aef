/*
 * Paged gift card query around GiftCardParam; page and rows are strings defaulting to "1" and
 * "10".
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class GiftCardReq(
    val page: String = "1",//页码
    val rows: String = "10",//每页行数
    val params: GiftCardParam
)

/*
 * Paged gift card response with totals, a success flag and message; results is nullable, so
 * callers must handle its absence before converting.
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class GiftCardResp(
    val page: Int,//page
    val rows: Int,//rows
    val totalRecord: Int,//totalRecord
    val totalPage: Int,
    val success: Boolean,
    val message: String,
    val results: List<GiftCardResult>?
)

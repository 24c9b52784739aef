/*
 * Paged response: OCRRecordItem results with paging counters, plus success flag, code and message.
 */
package com.garsavel.merchantassistant.net.business.bean

data class QueryByPageResp(
    val code: Int,
    val msg: String,
    val page: Int,
    val results: List<OCRRecordItem>,
    val rows: Int,
    val startRow: Int,
    val success: Boolean,
    val totalCount: Int,
    val totalPage: Int
)

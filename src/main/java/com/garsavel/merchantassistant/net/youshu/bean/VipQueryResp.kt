/*
 * Holds one page of member query results, with paging counts, a success flag and a message;
 * results may be null.
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class VipQueryResp(
    val export: Boolean,
    val page: Int,
    val rows: Int,
    val totalRecord: Int,
    val totalPage: Int,
    val success: Boolean,
    val message: String,
    val results: List<VipQueryResult>?
)

package com.garsavel.merchantassistant.net.request

/**
 * 新品数据请求参数
 *
 * @param begin_date 开始时间
 * @param end_date 结束时间
 * @param OperId 操作员ID
 * @param branchno 门店编号
 */
data class GetNewProductListRequest(
    val begin_date: String,
    val end_date: String,
    val OperId: String,
    val branchno: String
)

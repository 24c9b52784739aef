package com.garsavel.merchantassistant.net.response

/**
 * 分店报表条目
 *
 * @property PmenuText 大类型
 * @property ShowReport 小类
 * @property BillCount 总单数
 * @property SaleAmount 营业额
 * @property ShowTotal 杂项
 */
data class GetGrantReportResponseDATA1(
    val PmenuText: String,
    val ShowReport: String?=null,
    val BillCount: String? = null,
    val SaleAmount: String? = null,
    val ShowTotal: String? = null
)

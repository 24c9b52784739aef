/*
 * Procurement order query filters, all empty strings; only sheet_no can be reassigned.
 */
package com.garsavel.merchantassistant.net.request

// 采购订单请求参数
class ProcurementOrderMasterReq {
    val begin_date = ""
    val end_date = ""
    val OperId = ""
    val sup_no = "" // 订单厂商
    var sheet_no = "" // 单号
    val BranchNo = "" // 门店编码
}

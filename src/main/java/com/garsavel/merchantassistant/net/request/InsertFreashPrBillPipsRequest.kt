/*
 * Only billstatus must be given; the other fields default to null, so callers pass just what they
 * set.
 */
package com.garsavel.merchantassistant.net.request

data class InsertFreashPrBillPipsRequest(
    val sheet_no   :String? = null,
    val operid     :String?=null,
    val waveno     :String?=null,
    val billstatus :String,
    val BranchIds : String?= null,
    val CustFlags : String? = null
) : RowBaseReq() {
    /** 固定为 "1"，随请求一并发送 */
    private val isNewApp: String = "1"
}

/*
 * Refund order detail lookup that requires a non-null sheet number, customer id and form type.
 */
package com.garsavel.merchantassistant.net.request

data class GetRefundOrderDetailReq(
    val SheetNo: String,
    val CustId: String,
    val FormType: String,
)

/*
 * Four nullable strings that default to null, so callers can set any subset by name.
 */
package com.garsavel.merchantassistant.net.request

data class GetGenerateFreshPurchaseItemDetailRequest(
    val sheet_no: String? = null,
    val operid: String? = null,
    val waveno: String?=null,
    val OperIds: String?=null
) : RowBaseReq()

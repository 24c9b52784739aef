/*
 * Three nullable strings that default to null, on top of RowBaseReq.
 */
package com.garsavel.merchantassistant.net.request

data class GetGenerateFreshPurchaseRequest(
    val sheet_no: String? = null,
    val operid: String? = null,
    val waveno: String? =null
) : RowBaseReq()

/*
 * Request payload holding a sheet number and an operator id, built on RowBaseReq.
 */
package com.garsavel.merchantassistant.net.request

data class GetfreashPrBillAddNewRequestBillRequest(
        val SheetNo: String,
        val OperId: String
) : RowBaseReq()

/*
 * Adds required sheet, branch and item fields, plus a nullable CustFlag, to RowBaseReq.
 */
package com.garsavel.merchantassistant.net.request

data class GetFreshPrBillDeliveryRecordListRequest(
    val SheetNo: String,
    val BranchNo: String,
    val CustFlag: String?,
    val ItemId: String
) : RowBaseReq()

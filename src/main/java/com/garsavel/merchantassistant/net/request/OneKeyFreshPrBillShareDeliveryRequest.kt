/*
 * Groups detail lines under one required sheet number, with optional branch, customer flag and
 * item id.
 */
package com.garsavel.merchantassistant.net.request

/**
 * The generated equals and hashCode cover only these constructor properties, not members inherited
 * from RowBaseReq.
 */
data class OneKeyFreshPrBillShareDeliveryRequest(
    val SheetNo: String,
    val DetailList: List<OneKeyFreshPrBillShareDeliveryDetail>,
    val BranchNo: String? = null,
    val CustFlag: String? = null,
    val ItemId: String? = null,
) : RowBaseReq()

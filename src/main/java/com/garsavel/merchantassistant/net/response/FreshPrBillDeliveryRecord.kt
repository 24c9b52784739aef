/*
 * Holds one delivery record from a network response. Every field defaults to null, and quantities
 * such as DeliverQty stay unparsed strings.
 */
package com.garsavel.merchantassistant.net.response

data class FreshPrBillDeliveryRecord(
    val Id: Long? = null,
    val BranchId: Long? = null,
    val ItemId: Long? = null,
    val CreateTime: String? = null,
    val CreatorName: String? = null,
    val DeliverQty: String? = null,
    val Memo: String? = null,
    val Pcs: String? = null,
    val TareQty: String? = null,
    val WeightQty: String? = null
)

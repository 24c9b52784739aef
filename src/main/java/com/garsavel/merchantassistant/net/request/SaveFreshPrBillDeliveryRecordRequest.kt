package com.garsavel.merchantassistant.net.request

/**
 * 保存送货记录
 */
data class SaveFreshPrBillDeliveryRecordRequest(
    val SheetNo: String,
    val BranchNo: String,
    val CustFlag: String?,
    val ItemId: String,
    val DeliverQty: String,
    val Pcs: String,
    val TareQty: String,
    val WeightQty: String,
    val Memo: String? = null
) : RowBaseReq()

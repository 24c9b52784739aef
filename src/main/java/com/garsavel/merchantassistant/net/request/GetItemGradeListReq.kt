package com.garsavel.merchantassistant.net.request

/**
 * Every field is nullable, so any identifier may be left unset here.
 */
data class GetItemGradeListReq(
    val ItemId: String?,//货品id
    val Barcode: String?,//条码，为主要货品条码
    val ItemPackId: Long?,//包装id
    val RowVersion: String?,//rowversion
    val BranchNo: String?//分店代码
)

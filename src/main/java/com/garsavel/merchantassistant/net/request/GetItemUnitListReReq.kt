package com.garsavel.merchantassistant.net.request

/**
 * Plain class, not data, so there is no generated equals or copy.
 */
class GetItemUnitListReReq(
    val ItemId:String?,//货品sid
    val Barcode:String?,//不带规格条码
    val ItemPackId:Long?,//货品pidid
    val RowVersion:String?,//historyrowversion
    val BranchNo:String?//分店代码
) : RowBaseReq()

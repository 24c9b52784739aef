package com.garsavel.merchantassistant.net.request

/**
 * 查询商品信息广州的版本
 */
class GetDcBranchItemQtyReqCommon(
    val Dbranch_no: String? = null, //配送门店
    val ItemId: String? = null, //必填
    val branch_no: String? = null //门店编号
) : RowBaseReq()

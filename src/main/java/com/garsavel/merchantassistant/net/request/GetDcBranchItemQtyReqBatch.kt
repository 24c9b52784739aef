package com.garsavel.merchantassistant.net.request

/**
 * 查询商品实时库存
 */
class GetDcBranchItemQtyReqBatch(
    val BranchId: String? = null,//门店编号
    val Items: String? = null,//商品id列表 format 校验:  FItemCode|FItemSubNo,FItemCode|FItemSubNo
    val yBranchId: String? = null//配送门店id
) : RowBaseReq()

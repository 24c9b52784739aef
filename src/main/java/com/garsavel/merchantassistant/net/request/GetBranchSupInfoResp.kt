package com.garsavel.merchantassistant.net.request

/**
 * 指定门店的供应商信息
 */
data class GetBranchSupInfoResp(
    val branchCode: String,
    val itemCode: String,// 商品ID编码
    val itemSubno: String,// 商品货号
    val SupId: String,//供应商ID
    val SupName: String, //供应商
    val primaryFlag: String//主供应商
) {
}

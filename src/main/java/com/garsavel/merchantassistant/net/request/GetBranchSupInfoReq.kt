package com.garsavel.merchantassistant.net.request

/**
 *  网络请求  参数bean
 */
data class GetBranchSupInfoReq(
    val sheetType: String,
    val branchCode: String,
    val itemCode: String,
    val primaryFlag: String?
)

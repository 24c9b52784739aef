package com.garsavel.merchantassistant.net.response

/**
 * Only BranchAreaNo and Memo are nullable; the other three are non-null.
 */
data class InsertBranchAreaResponse(
    val BranchAreaName: String, //指定区域名称
    val BranchAreaNo: String?, //指定区域编号
    val Branchnos: String, //所属门店编码
    val Operid: String, //操作人
    val Memo: String?, // 备注
)

package com.garsavel.merchantassistant.net.request

/**
 * 查询门店的 WMS 仓库列表
 */
data class QueryWMSStoreListReq(
    val branchNo: String
)

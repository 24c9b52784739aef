package com.garsavel.merchantassistant.net.response

/**
 * 选择默认供应商
 */
data class GetMoreSupplierItemSubNoListResponse(
    val DATA_1: List<GetMoreSupplierItemSubNoListResponseDATA1>?
)

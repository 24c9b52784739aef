package com.garsavel.merchantassistant.net.response

import com.garsavel.merchantassistant.db.bean.SupInfo

/**
 * 获取商品供应商
 */
data class GetMoreSupplierSupListResponse(
    val DATA_1: List<SupInfo>?
)

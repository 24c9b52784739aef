package com.garsavel.merchantassistant.net.response

/**
 * 按商品获取进价列表 请求供应商接口
 *
 * @property DATA_1 供应商集合详细信息
 */
data class GetMoreSupplierResponse(
    val DATA_1: List<GetMoreSupplierResponseDATA1>?
)

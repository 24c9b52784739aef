package com.garsavel.merchantassistant.net.request

/**
 * 删除商品分类的请求
 */
data class DeleteItemClsReq(
    val ItemClsNo: String,
    val OperId: String
)

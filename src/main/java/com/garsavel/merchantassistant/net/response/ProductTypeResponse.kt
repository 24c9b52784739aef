/*
 * Holds one product's codes, name and linked ID from a response; each field defaults to null when
 * absent.
 */
package com.garsavel.merchantassistant.net.response

data class ProductTypeResponse(
    val productid: String? = null,//产品编码
    val productIdExt: String? = null,//产品扩展ID
    val custName: String? = null,//产品名称
    val MerchantID: String? = null//关联店型id
)

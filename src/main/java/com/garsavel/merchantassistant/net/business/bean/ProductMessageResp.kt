/*
 * Groups ProductMessageItem entries under one shared code and name.
 */
package com.garsavel.merchantassistant.net.business.bean

data class ProductMessageResp(
    val code: String,
    val name: String,
    val list: List<ProductMessageItem>
)

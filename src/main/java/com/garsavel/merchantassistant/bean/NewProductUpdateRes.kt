/*
 * Holds product sync identifiers, each nullable by default, with a version defaulting to zero.
 */
package com.garsavel.merchantassistant.bean

data class NewProductUpdateRes(
    var FlowId: String? = null,      // 同步标识
    var ItemId: String? = null,      // 商品id
    var ItemSubNo: String? = null,      // 子商品编码
    var version: Long = 0L
)

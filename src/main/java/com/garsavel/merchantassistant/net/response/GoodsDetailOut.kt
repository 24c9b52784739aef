/*
 * Wraps the non-null DATA_1 list of GoodsDetail line items.
 */
package com.garsavel.merchantassistant.net.response

data class GoodsDetailOut(
    val DATA_1: List<GoodsDetail>
)

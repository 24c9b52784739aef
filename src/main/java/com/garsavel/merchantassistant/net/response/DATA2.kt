/*
 * Immutable holder of promotion description, name, type and SheetType strings, all non-null.
 */
package com.garsavel.merchantassistant.net.response

data class DATA2(
    val PromotionDesc: String, //促销描述
    val PromotionName: String, //促销名称
    val PromotionType: String, //促销类型
    val SheetType: String
)

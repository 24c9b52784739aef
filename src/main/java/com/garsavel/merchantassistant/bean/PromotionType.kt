package com.garsavel.merchantassistant.bean

/**
 * 促销类型数据类
 * @param promotionType 促销类型
 * @param promotionName 促销类型名称
 * @param promotionDesc 促销类型描述
 * @param sheetType 促销单据类型
 */
data class PromotionType(
    val promotionType: String,
    val promotionName: String,
    val promotionDesc: String,
    val sheetType: String? = null
)

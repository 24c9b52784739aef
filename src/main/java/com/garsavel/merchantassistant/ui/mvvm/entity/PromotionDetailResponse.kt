package com.garsavel.merchantassistant.ui.mvvm.entity

/**
 * 促销详情response
 * */
data class PromotionDetailResponse(
    val DATA_1: List<PromotionColumnTitle>,
    val DATA_2: List<PromotionColumnInfo>,
    val DATA_3: List<Map<String, String>>?,
    val DATA_4: List<Map<String, String>>?,
    val DATA_5: List<Map<String, String>>?,
    val DATA_6: List<Map<String, String>>?,
    val DATA_7: List<Map<String, String>>?,
    val DATA_8: List<Map<String, String>>?,
    val DATA_9: List<Map<String, String>>?
)

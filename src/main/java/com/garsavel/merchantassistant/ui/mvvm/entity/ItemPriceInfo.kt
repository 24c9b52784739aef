/*
 * Carries price data as Float values: three price ranges, each with a start amount, an end amount
 * and a unit rate, plus the store's lowest, middle and highest middle-price amounts.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

/**
 * Every field defaults to 0f, so any value left out reads as zero.
 */
data class ItemPriceInfo(
        val price_first_range_end: Float = 0f,    //价格一段结束金额
        val price_first_range_start: Float = 0f,    //价格一段开始金额
        val price_second_range_end: Float = 0f,    //价格二段结束金额
        val price_second_range_start: Float = 0f,    //价格二段开始金额
        val price_store_mid_max: Float = 0f,    //商品中间价格最高金额
        val price_store_mid_mid: Float = 0f,    //商品中间价格中间金额
        val price_store_mid_min: Float = 0f,    //商品中间价格最低金额
        val price_third_range_end: Float = 0f,    //价格三段结束金额
        val price_third_range_start: Float = 0f,    //价格三段开始金额
        val store_in_first_range_rate: Float = 0f,    //价格一段单价
        val store_in_second_range_rate: Float = 0f,    //价格二段单价
        val store_in_third_range_rate: Float = 0f    //价格三段单价
)

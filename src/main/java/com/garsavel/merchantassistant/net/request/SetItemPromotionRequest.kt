package com.garsavel.merchantassistant.net.request

/**
 * 热销新品设置
 * 项目_id	id
 * 商家编号	custId
 * 人气商品	HotSaleState
 * 新品推荐	NewItemRecommend
 */
data class SetItemPromotionRequest(
    val id:String,
    val custId:String,
    val HotSaleState:String,
    val NewItemRecommend:String
)

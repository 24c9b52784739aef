package com.garsavel.merchantassistant.ui.mvvm.entity

/**
 * 具体到商品的商品数据
 * */
data class PromotionGoodsInfo(
    val FlowId: String,
    //是否是已选的
    var IsSelect: String,
    val ItemDesc: String,
    val ItemId: String,
    val ItemName: String,
    val SpecPrice: String,
    val item_subno: String
)

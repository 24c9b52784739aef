package com.garsavel.merchantassistant.ui.mvvm.entity

/**
 * 分拣单商品明细项
 */
data class SortOrderItem(
    val GatherName: String,
    val ItemName: String,      // 商品名称
    val ItemSize: String,      // 商品规格
    val ItemSubNo: String,     // 电子码
    val PsQty: String,         // 商品数量
    val ShelfNo: String,       // 储位号
    val UnitFactor: String,    // 整散标识
    val UnitNo: String
)

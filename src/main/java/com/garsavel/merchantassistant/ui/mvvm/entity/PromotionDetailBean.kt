/*
 * Holds one mutable record of nullable string settings, with optional lists of string maps and
 * PromotionColumnInfo entries.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

/**
 * SelectItem is the only non-null value; ShowPrice, ShowAmount and the three lists default to
 * null, while every other argument must be passed. Equality follows current var values.
 */
data class PromotionDetailBean(
        var ColumnArea: String?,
        var ColumnAreaName: String?,
        var SelectItem: String,
        var ShowAdd: String?,
        var ShowQuery: String?,
        var ShowScan: String?,
        var ShowDetail: String?,
        var ShowPrice: String ?= null ,
        var ShowDiscount: String?,
        var ShowAmount: String ?= null ,
        var ShowChoose: String?,
        var DataTitel: String?,
        var ManyCounts: String?,
        var ButtonsDesc: String?,
        var Required: String?,
        var CheckData: String?,
        var PrintFlag: String?,
        var CheckItem: String?,
        var ItemFlag: String?,
        var ItemFilter: String?,
        var ButtonArea: String?,
        var UseFlag: String?,
        var ShowLevel: String?,
        var ItemDataList: List<Map<String,String>>?=null,
        var ColumnInfo: List<PromotionColumnInfo>?=null,
        var GoodsInfo: List<PromotionColumnInfo>?=null
)

/*
 * Carries the promotion type, sheet number and optional column and button area filters.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson writes PromotionDimension as promotionDimension; the other fields keep their capitalized
 * names as keys.
 */
data class  PromotionColumnRequest(
    val PromotionType:String,//促销类型
    @SerializedName("promotionDimension")
    val PromotionDimension:String?=null,//促销纬度
    val SheetNo:String?,//单据号
    val ColumnArea:String?=null,//初始分区
    val ButtonArea:String?=null//按钮分区
)

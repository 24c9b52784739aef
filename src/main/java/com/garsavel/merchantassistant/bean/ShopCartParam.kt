/*
 * Bundles store, supplier, pricing and selection options for a shopping-cart screen into one
 * mutable Serializable object.
 */
package com.garsavel.merchantassistant.bean

import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.net.response.DetailBean
import java.io.Serializable

/**
 * Every field is a var with a default, so callers can build it empty and set only what applies;
 * Java serialization fails at runtime if a non-null shopCartBeans list or orderKind holds a
 * non-serializable object.
 */
data class ShopCartParam(
        var branch: String? = null,//门店
        var branchDb: String? = null,
        var deliveryCenter:String?=null,// 配货中心
        var deliveryPriceClass:String?=null,// 配货中心的价格类
        var customer:String?=null,//客户
        var supNo:String?=null,
        var deptNo: String? = null,
        var sheetType: String="",
        var priceGrant: Boolean = true,
        var shopCartBeans: List<DetailBean>? = null,//留在购物车中
        var hiddenMultiUnit: Boolean = false,//隐藏多单位价格
        var singleSelect: Boolean = false,//单选
        var property:String?=null, // 商品性质
        var orderKind: OrderKind? = null,
        var deliveryCenterIds: String? = null,//配货中心ids
        var isAdjustPrc:Boolean = false, // 价格调整
        var isFreshPricing:Boolean = false, // 是否为生鲜计价
        var onlySearch: Boolean = false // 只有搜索功能
) : Serializable

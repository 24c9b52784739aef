package com.jalsafen.pay.bean

/**
 * Every field, price and quantity included, is carried as a String.
 */
data class XddGoodsItemBean(
    val goodsId: String,            //商品编号
    val goodsName: String,          //商品名称
    val goodsSn: String,            //商品序号
    val price: String,              //商品单价
    val quantity: String,           //商品数量
    val serialNo: String            //排序号
)

/*
 * Holds one goods line's codes, name, quantity, prices and deductions as a mutable data class;
 * every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
package com.garsavel.merchantassistant.net.youshu.bean

/**
 * Money fields are Long and quantity is Double; only brandCode and goodTypeId accept null.
 */
data class GoodDetailItem(
    var brandCode: String? ="",
    var goodsCode: String  = "",
    var goodsId: String = "",
    var goodsName: String = "",
    var price: Long = 0,
    var quantity: Double = 0.00,
    var salePrice: Long = 0,
    var upc: String = "",

    var goodTypeId:String? ="",
    var couponDeductionMoney: Long = 0,
    var discount: Long = 0,
    var integral: Long = 0,


    var isCalScore: Int = 0,
    var isChangePrice: Int = 0,
    var isSpecProduct:Int = 0,
    var payMoney: Long = 0


    ) {
}

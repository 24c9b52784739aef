/*
 * Carries the parameters for a paged item query by branch, supplier and bill type, with flags sent
 * as strings such as SxFlag "1" or "0".
 */
package com.garsavel.merchantassistant.net.request

data class ShengxianCartShopReq(
        val BranchId: String?,
        val SupNo: String?,
        val BillType: String?,
        val OperId: String?,
        val Itemcls: String?,//商品类型
        val SeacharData: String?,
        val pageIndex: Int,
        val pageSize: Int,
        val ShowZeroStockItem: String,//显示零库存商品
        val ItemOrderType: String,//通过选框选择排序方式  1.按默认商品排序 2.按商品销量排序
        val SxFlag:String//判断是否生鲜 1是 0不是
)

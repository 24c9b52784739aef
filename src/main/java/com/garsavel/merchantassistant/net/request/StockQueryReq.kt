package com.garsavel.merchantassistant.net.request

/**
 *
 * @description 库存查询请求
 */

data class StockQueryReq(
        var ItemId: String,//商品编号
        var Barcode: String,//商品条码
        var BranchId: String,//地点编号(仓库部门编号/卖场部门编号)
        var ItemClsId: String,//商品小类
        var SupNo: String,//供应商编号
        var PageSize: Int,//页大小
        var ItemBrand: String,//商品品牌
        var Status: String,
        var Computer: String,//是否查询集团数据


        var StockQty: Double?,
        var ItemIdTemp: String? = null,

        var SearchData: String? = null//组合搜索数据
) : RowBaseReq()

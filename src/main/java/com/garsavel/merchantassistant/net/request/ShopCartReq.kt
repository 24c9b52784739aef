/*
 * Cart query request parameters built on RowBaseReq. The zero-stock, zero-quantity and sort fields
 * take their defaults from stored preferences, while the paging fields start at 0.
 */
package com.garsavel.merchantassistant.net.request

import app.config.CartPrefs
import prefs.SpHelper

open class ShopCartReq : RowBaseReq() {
    var BillType: String? = null// 业务类型
    var BranchIdDb: String? = null// 登录机构编号
    var BranchNo: String? = null// 机构编号
    var DCBranchId: String? = null

    var ItemDptNo: String? = null// 商品小类
    var ItemDeptno: String? = null// 商品类别编号
    var Itemcls: String? = null// 商品类别属性
    var OperId: String? = null// 操作人员编号

    /**
     * Both paging values stay 0 unless the caller sets them.
     */
    var PageIndex: Int = 0
    var PageSize: Int = 0
    var SeacharData: String? = null
    var SupNo: String? = null// 供应商编号
    /**
     * Each new instance reads the stored preference once, as do the two fields below, so later
     * preference changes only reach requests built afterwards.
     */
    var ShowZeroStockItem: String? = CartPrefs.cartFilterZero// 是否显示零库存商品

    // 是否只显示零订货量商品，默认 "1"
    var ShowZeroNumItem: String? = SpHelper.getInstance("").preferences.getString("KEY_CartFilterNumZero", "1")
    var ItemOrderType: String? = CartPrefs.cartSortWay// 商品排序方式

}

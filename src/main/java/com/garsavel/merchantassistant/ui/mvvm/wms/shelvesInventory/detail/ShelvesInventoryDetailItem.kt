package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail

/**
 * Every field defaults to an empty string, so an instance can be built with no arguments. Only
 * some fields also accept null.
 */
data class ShelvesInventoryDetailItem (
    val id: String? = "",
    val goodsId: String? = "",     //商品ID
    val itemId: String = "",    //货号
    val itemSubno: String = "", //货号
    val itemName: String? = "", //货号名称
    val unitFactor: String = "",   //包装系数
    val unitNo: String = "",      //包装编码
    val itemSize: String? = "", //规格
    val unitQty: String = "",   //包装数量
    val locationId: String? = "",  //货位ID
    val locationCode: String = "",  //货位编码
    val qty: String = "",       //实盘数量
    val retailPrice: String = "",  //零售价
    val memo: String? = "",        //明细备注
    val freshFlag: String? = "",   //新鲜情况
    val resItem: String? = "",     //底下明细选中件型
    val productDate: String? = "", //生产日期
    val checkDate: String? = "",   //验收日期
)

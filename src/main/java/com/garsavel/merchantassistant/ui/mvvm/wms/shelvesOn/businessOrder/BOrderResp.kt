/*
 * One page of results plus the total count matching the query.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder

data class BOrderResp(
    val totalRecord: Int = 0, // 符合条件的总数据数量
    val results: MutableList<BOrderItem> = ArrayList() // 当前页的数据列表
)

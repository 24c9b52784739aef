/*
 * Storage quantities as strings defaulting to "0"; only collectQty may be null.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state

data class StorageSummaryState(
        var originalQty: String = "0", //原始单据数量
        val collectQty: String? = "0",//备货汇总数量
        val actualQty: String = "0"  //实际数量
)

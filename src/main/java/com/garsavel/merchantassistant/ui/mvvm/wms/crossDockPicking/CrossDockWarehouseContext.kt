/*
 * Holds store and delivery branch ids, plus optional codes that have defaults.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

data class CrossDockWarehouseContext(
    val storeId: Long,
    val deliveryBranchId: Long,
    val storeCode: String = "",
    val deliveryBranchCode: String = "",
)

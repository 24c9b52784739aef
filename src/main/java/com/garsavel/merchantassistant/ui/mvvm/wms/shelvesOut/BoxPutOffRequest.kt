/*
 * Holds the values for a box put-off; only the first four fields are required.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut

data class BoxPutOffRequest(
    val sheetId: Long,
    val id: Long,
    val putOffQty: String,
    val boxCode: String,

    val nextAction: String? = null,
    val machineNo: String? = null,
    val codeType: String? = null,
    val deliveryBranchId: String? = null,
    val storeId: String? = null,

    val collectLocationId: String? = null,
    val collectLocationCode: String? = null,
    val collectNumber: String? = null
)

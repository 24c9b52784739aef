package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut

/**
 * 撤销最大箱条码请求体。
 */
data class DeleteMaxBoxCodeRequest(
    val deliveryBranchId: String,
    val sheetId: Long,
    val deliveryTaskSheetNo: String,
    val machineNo: String,
    val codeType: String = "0"
)

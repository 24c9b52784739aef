package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut

/**
 * 任务单级箱上下文：同一任务单（deliveryTaskSheetNo）共享的最大箱号与任务单号。
 */
data class TaskBoxContext(
    val maxBoxCode: String? = null,
    val deliveryTaskSheetNo: String? = null
)

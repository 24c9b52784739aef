package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods

/**
 * 批量下架的进度状态。
 *
 * - 进度数字为「processedCount / totalCount」。
 * - skippedItems：被跳过的明细；failedItems：处理失败的明细。
 */
data class BatchPutOffState(
    val isRunning: Boolean = false,
    val totalCount: Int = 0,
    val processedCount: Int = 0,
    val successCount: Int = 0,
    val skippedCount: Int = 0,
    val skippedItems: List<BatchSkippedItem> = emptyList(),
    val failedItems: List<BatchFailedItem> = emptyList(),
)

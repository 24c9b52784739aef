package com.garsavel.merchantassistant.net.request

/**
 * 播种任务品项详情请求实体
 */
data class SowingTaskItemDetailRequest(
    val sheetId: Long,
    val itemId: Long,
)

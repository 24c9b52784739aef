package com.garsavel.merchantassistant.net.request

/**修改播种任务单品项状态请求实体*/
data class SowingTaskItemStatusRequest(
    val itemId: String,
    val sheetIds: List<Long>
)

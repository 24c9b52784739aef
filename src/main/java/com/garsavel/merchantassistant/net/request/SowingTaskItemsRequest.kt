package com.garsavel.merchantassistant.net.request

/**
播种回仓列表
 */
data class SowingTaskItemsRequest (
    val sheetId: Long,
    val crossDockPickingStatus: String
)

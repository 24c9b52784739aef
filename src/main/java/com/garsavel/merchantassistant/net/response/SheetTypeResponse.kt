package com.garsavel.merchantassistant.net.response

/**
 * 单据类型
 */
data class SheetTypeResponse(
    val DATA_1: List<DATA1>,
    val DATA_2: List<DATA2>,
)

package com.garsavel.merchantassistant.net.response

import ta.a_2

/**
 * sheetId follows the same positive-string identity rule as SowingTaskDto.
 */
data class SowingTaskItemStatusDto(
    @field:a_2(value = SowingIdentityAdapter::class, nullSafe = false) val sheetId: Long,
    val crossDockPickingStatus: String? = null
)

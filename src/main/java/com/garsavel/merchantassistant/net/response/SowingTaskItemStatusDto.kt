/*
 * Pairs a sheet id, read as a positive digit string, with its cross-dock picking status.
 */
package com.garsavel.merchantassistant.net.response

import com.google.gson.annotations.JsonAdapter

data class SowingTaskItemStatusDto(
    @field:JsonAdapter(value = SowingIdentityAdapter::class, nullSafe = false) val sheetId: Long,
    val crossDockPickingStatus: String? = null
)

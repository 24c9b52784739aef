/*
 * Gson maps a sowing task sheet here, with items split into picking, waiting and picked lists,
 * each beside a count read independently of its list.
 */
package com.garsavel.merchantassistant.net.response

import com.google.gson.annotations.JsonAdapter

/**
 * sheetId must arrive as a positive decimal string.
 */
data class SowingTaskDto(
    @field:JsonAdapter(value = SowingIdentityAdapter::class, nullSafe = false) val sheetId: Long,
    val sheetNo: String? = null,
    val status: String? = null,
    val pickingItemList: List<SowingItemDto>? = null,
    val pickingItemCount: Int? = null,
    val waitPickItemList: List<SowingItemDto>? = null,
    val waitPickItemCount: Int? = null,
    val pickedItemList: List<SowingItemDto>? = null,
    val pickedItemCount: Int? = null
)

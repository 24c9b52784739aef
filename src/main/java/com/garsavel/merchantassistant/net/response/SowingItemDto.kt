/*
 * Gson maps one sowing-task item onto this class; itemId is parsed by SowingIdentityAdapter, while
 * quantities and unitFactor stay unparsed nullable strings.
 */
package com.garsavel.merchantassistant.net.response

import com.google.gson.annotations.JsonAdapter

/**
 * Because nullSafe is false, an explicit JSON null itemId reaches the adapter and is refused.
 */
data class SowingItemDto(
    @field:JsonAdapter(value = SowingIdentityAdapter::class, nullSafe = false) val itemId: Long,
    val itemName: String? = null,
    val itemSubno: String? = null,
    val pickingPersonName: String? = null,
    val pickedQty: String? = null,
    val waitPickQty: String? = null,
    val unitName: String? = null,
    val branchList: List<SowingBranchDto>? = null,
    val itemSize: String? = null,
    val unitFactor: String? = null,
    val stockUnitName: String? = null
)

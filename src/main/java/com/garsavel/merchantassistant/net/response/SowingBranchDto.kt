/*
 * Holds one branch's quantities for a sowing detail, all as strings parsed by Gson.
 */
package com.garsavel.merchantassistant.net.response

import com.google.gson.annotations.JsonAdapter

/**
 * With nullSafe = false, Gson does not intercept JSON nulls for detailId, so SowingIdentityAdapter
 * receives and handles them itself.
 */
data class SowingBranchDto(
    @field:JsonAdapter(nullSafe = false, value = SowingIdentityAdapter::class)
    val detailId: Long,
    val branchName: String? = null,
    val qty: String? = null,
    val waitPickQty: String? = null,
    val unitName: String? = null,
    val sourceQty: String? = null
)

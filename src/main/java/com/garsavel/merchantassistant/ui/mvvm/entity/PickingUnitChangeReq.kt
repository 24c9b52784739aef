/*
 * Gson request body carrying an old flow id and item sub-number.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

import com.google.gson.annotations.SerializedName

data class PickingUnitChangeReq(
    @field:SerializedName("OldFlowId")
    val oldFlowId: Long,
    @field:SerializedName("ItemSubNo")
    val itemSubNo: String,
)

package com.garsavel.merchantassistant.ui.mvvm.entity

import ta.b_2

/**
 * Both fields are non-null, so a caller must always supply an item sub number.
 */
data class PickingUnitChangeReq(
    @field:b_2("OldFlowId")
    val oldFlowId: Long,
    @field:b_2("ItemSubNo")
    val itemSubNo: String,
)

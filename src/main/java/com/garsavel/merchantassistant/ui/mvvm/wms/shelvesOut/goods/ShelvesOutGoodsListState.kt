/*
 * Immutable snapshot of the shelves-out goods list screen: pending details and off entries, their
 * counts, and flags for the enabled actions.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutOffEntry

/**
 * With all defaults the lists are empty; batchPutOffEnabled and canRePutOff start true and the
 * other flags start false. The counts are separate fields, so nothing here ties them to the list
 * sizes.
 */
data class ShelvesOutGoodsListState(
    val pendingList: List<ShelvesOutData.Detail> = emptyList(),
    val offEntries: List<ShelvesOutOffEntry> = emptyList(),
    val pendingCount: Int = 0,
    val offCount: Int = 0,
    val packingEnabled: Boolean = false,
    val batchPutOffEnabled: Boolean = true,
    val waitPutOffCount: Int = 0,
    val enableSwipe: Boolean = false,
    val isPutOff: Boolean = false,
    val canRePutOff: Boolean = true,
)

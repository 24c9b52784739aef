/*
 * Snapshot of the more-picking flow: its context, current stage, rows, message text, and whether a
 * query failed.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail

data class MorePickingState(
    val context: MorePickingContext,
    val stage: MorePickingStage,
    val rows: List<MorePickingRow> = emptyList(),
    val message: String = "",
    val queryFailed: Boolean = false,
)

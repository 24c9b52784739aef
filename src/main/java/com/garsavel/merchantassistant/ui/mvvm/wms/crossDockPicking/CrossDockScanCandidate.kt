/*
 * Identifies a candidate by sheet and item ids along with its picking status.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

internal data class CrossDockScanCandidate(
    val sheetId: Long,
    val itemId: Long,
    val status: CrossDockPickingStatus,
)

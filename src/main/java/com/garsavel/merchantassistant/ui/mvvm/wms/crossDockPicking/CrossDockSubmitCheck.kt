/*
 * Pairs a gate and an action with submit lines, which default empty.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

internal data class CrossDockSubmitCheck(
    val gate: CrossDockSubmissionGate,
    val action: CrossDockSubmitAction,
    val items: List<CrossDockSubmitLine> = emptyList(),
)

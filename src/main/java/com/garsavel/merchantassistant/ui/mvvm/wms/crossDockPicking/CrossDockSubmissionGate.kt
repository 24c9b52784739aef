/*
 * Three gate states: ready to submit, busy, or awaiting shortage confirmation.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

internal enum class CrossDockSubmissionGate {
    READY,
    BUSY,
    SHORTAGE_CONFIRMATION,
}

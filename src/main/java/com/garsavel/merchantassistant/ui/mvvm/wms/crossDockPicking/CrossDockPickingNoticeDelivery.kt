/*
 * Shows a notice, suspends for the fixed toast window, then acknowledges it; if the coroutine is
 * cancelled during the delay, the acknowledge call is skipped.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

import kotlinx.coroutines.delay

const val CROSS_DOCK_TOAST_WINDOW_MS = 3_500L

suspend fun deliverCrossDockNotice(
    notice: CrossDockMessage,
    show: (CrossDockMessage) -> Unit,
    acknowledge: (CrossDockMessage) -> Unit,
) {
    show(notice)
    delay(CROSS_DOCK_TOAST_WINDOW_MS)
    acknowledge(notice)
}

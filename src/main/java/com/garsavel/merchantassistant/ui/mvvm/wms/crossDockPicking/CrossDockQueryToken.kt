/*
 * Pairs a key with a generation; two tokens are equal only when both fields match.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

internal data class CrossDockQueryToken(
    val key: String,
    val generation: Long,
)

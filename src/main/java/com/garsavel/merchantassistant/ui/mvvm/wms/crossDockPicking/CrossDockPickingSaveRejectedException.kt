/*
 * Signals a rejected save, using a default message when the given one is null or blank.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

class CrossDockPickingSaveRejectedException(message: String? = null) : IllegalStateException(
    message?.takeIf { it.isNotBlank() } ?: "Save result Data is not true"
)

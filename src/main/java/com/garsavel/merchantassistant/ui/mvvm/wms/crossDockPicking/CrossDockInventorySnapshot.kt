/*
 * Holds a stock quantity with its unit; location and specification default to empty, and the fresh
 * flag defaults to null.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

import java.math.BigDecimal

internal data class CrossDockInventorySnapshot(
    val quantity: BigDecimal,
    val unit: String,
    val cargoLocation: String = "",
    val specification: String = "",
    val freshFlag: String? = null
)

/*
 * Pairs a detail id and its demand with an unparsed text value.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

import java.math.BigDecimal

data class CrossDockAllocationInput(
    val detailId: Long,
    val demand: BigDecimal,
    val text: String
)

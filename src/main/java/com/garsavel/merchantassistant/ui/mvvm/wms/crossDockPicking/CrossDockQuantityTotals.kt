/*
 * Pairs the picked and pending quantity sums as exact decimals.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

import java.math.BigDecimal

data class CrossDockQuantityTotals(
    val picked: BigDecimal,
    val pending: BigDecimal,
)

/*
 * Checks and adds up cross-dock pick quantities typed as text. normalizeQuantity turns each entry
 * into a plain decimal string. totals runs every row through it and sums the picked amounts and
 * each row's shortfall, and hasShortage tests that sum.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

import java.math.BigDecimal

object CrossDockPickingRules {
    private val editingQuantity = Regex("^\\d+(\\.\\d{0,3})?$")
    private val decimalQuantity = Regex("^\\d+(\\.\\d*)?$")

    fun acceptsQuantity(value: String): Boolean {
        // Allows at most six characters, with up to three decimals or a trailing dot, so "12."
        // passes and "1.2345" fails.
        return value.length <= 6 && (value.isEmpty() || editingQuantity.matches(value))
    }

    fun hasShortage(rows: List<CrossDockAllocationInput>): Boolean {
        return totals(rows).pending > BigDecimal.ZERO
    }

    fun normalizeQuantity(value: String): String {
        if (value.isEmpty()) return "0"
        require(decimalQuantity.matches(value)) { "Invalid cross-dock quantity" }
        val parsed = BigDecimal(value)
        // Zero gets its own case, so "0.000" becomes "0", while "1.50" becomes "1.5".
        val normalized = if (parsed.signum() == 0) BigDecimal.ZERO else parsed.stripTrailingZeros()
        return normalized.toPlainString()
    }

    fun remainingQuantity(source: BigDecimal, picked: BigDecimal): BigDecimal {
        // An over-pick clamps to zero, so one row's excess never cancels another row's shortfall.
        return (source - picked).max(BigDecimal.ZERO)
    }

    fun totals(rows: List<CrossDockAllocationInput>): CrossDockQuantityTotals {
        var pickedTotal = BigDecimal.ZERO
        var pendingTotal = BigDecimal.ZERO
        rows.forEach { row ->
            val picked = BigDecimal(normalizeQuantity(row.text))
            pickedTotal += picked
            pendingTotal += remainingQuantity(row.demand, picked)
        }
        return CrossDockQuantityTotals(picked = pickedTotal, pending = pendingTotal)
    }
}

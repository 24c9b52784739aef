/*
 * Turns an item's unit factor, unit names and item size into a specification label, falling back
 * to a dash placeholder. A factor other than one is shown directly; a factor of exactly one makes
 * the unit names decide between item size and the product's delivery factor.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

import com.garsavel.merchantassistant.net.response.SowingItemDto
import java.math.BigDecimal
import java.math.BigInteger

internal object CrossDockPickingSpecification {
    private const val UNKNOWN = "—"

    fun display(
        dto: SowingItemDto,
        product: CrossDockScanProduct? = null,
    ): String {
        // A missing, non-numeric, zero or negative factor gives the placeholder; for example,
        // "2.50" passes and is shown as "1*2.5".
        val factor = dto.unitFactor?.trim()?.toBigDecimalOrNull()
            ?.takeIf { it > BigDecimal.ZERO } ?: return UNKNOWN
        if (factor.compareTo(BigDecimal.ONE) != 0) {
            return "1*${(if (factor.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else factor.stripTrailingZeros()).toPlainString()}"
        }

        val businessUnit = dto.unitName.clean() ?: return UNKNOWN
        val stockUnit = dto.stockUnitName.clean() ?: product?.stockUnitName.clean()
        val itemSize = dto.itemSize.clean() ?: product?.archiveItemSize.clean() ?: UNKNOWN
        return when (businessUnit) {
            // When the product is null this is null and cannot equal the non-null business unit,
            // so matching falls through to the stock unit.
            product?.deliveryUnitName.clean() -> {
                // A NaN, infinite, zero or negative delivery factor gives the placeholder.
                val deliveryFactor = product?.deliveryFactor
                    ?.takeIf(Double::isFinite)
                    ?.takeIf { it > 0.0 }
                    ?.toBigDecimal()
                    ?: return UNKNOWN
                when {
                    deliveryFactor.compareTo(BigDecimal.ONE) != 0 -> {
                        "1*${deliveryFactor.stripTrailingZeros().toPlainString()}"
                    }
                    stockUnit == businessUnit -> itemSize
                    stockUnit != null -> "1*${deliveryFactor.stripTrailingZeros().toPlainString()}"
                    else -> UNKNOWN
                }
            }
            // A null stock unit never matches here, because the business unit is non-null.
            stockUnit -> itemSize
            else -> UNKNOWN
        }
    }

    private fun String?.clean(): String? = this?.trim()?.ifEmpty { null }
}

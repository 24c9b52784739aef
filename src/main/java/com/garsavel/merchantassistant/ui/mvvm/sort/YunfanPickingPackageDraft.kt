/*
 * Holds a cloned sort order line that can be switched to another package unit without losing its
 * original delivery amount. The original fields come from the source's stored origin or, failing
 * that, from its current values. Delivery times the original factor gives a base amount, which
 * select divides by each new unit's factor. Input and stock conversions use the clone's current
 * factor.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import com.garsavel.merchantassistant.db.bean.ItemUnit
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail
import java.math.BigDecimal
import java.math.RoundingMode

class YunfanPickingPackageDraft(
    source: SortOrderDetail,
    var inputText: String,
) {
    val detail: SortOrderDetail = source.clone()
    /**
     * Reusing a stored origin keeps repeated drafts anchored to the first package rather than to
     * one that was already switched.
     */
    private val origin = source.pickingPackageOrigin ?: PickingPackageOrigin(
        source.itemSubNo.orEmpty(),
        source.unitNo.orEmpty(),
        source.unitFactor.orEmpty(),
        source.psQty.orEmpty(),
        source.itemName.orEmpty(),
        source.itemSize.orEmpty(),
    )
    /**
     * This is null when the rules reject the delivery or factor, and select then refuses every
     * unit. For example, delivery 2 with factor 12 gives 24.
     */
    private val deliveryBase = YunfanPickingPackageRules.quantity(origin.delivery)
        ?.let { delivery ->
            YunfanPickingPackageRules.factor(origin.factor)?.let(delivery::multiply)
        }

    init {
        detail.pickingPackageOrigin = origin
        YunfanPickingPackageRules.factor(detail.unitFactor)?.let {
            detail.itemSize = ItemSizeHelper.getDisplayItemSize(origin.size, it.toDouble())
        }
    }

    fun inputQuantity() = YunfanPickingPackageRules.quantity(inputText.trim())

    /**
     * Returns null if the input or factor cannot be parsed. The string round trip keeps the scale
     * non-negative, so 10×10 gives 100 rather than 1E+2.
     */
    fun inputBaseQuantity(): BigDecimal? {
        return inputQuantity()
            ?.multiply(YunfanPickingPackageRules.factor(detail.unitFactor) ?: return null)
            ?.stripTrailingZeros()
            ?.let { BigDecimal(it.toPlainString()) }
    }

    fun stockText(stockBase: String): String? {
        val stock = stockBase.toBigDecimalOrNull() ?: return null
        val factor = YunfanPickingPackageRules.factor(detail.unitFactor) ?: return null
        return YunfanPickingPackageRules.format(stock.divide(factor, 12, RoundingMode.HALF_UP), 3)
    }

    fun select(unit: ItemUnit, displaySize: String): Boolean {
        if (deliveryBase == null || !YunfanPickingPackageRules.validPackage(unit, detail.itemId)) return false
        val factor = BigDecimal.valueOf(unit.unitFactor)
        detail.pickingPackageOrigin = origin
        detail.itemSubNo = unit.itemSubno
        detail.unitNo = unit.unitNo
        detail.unitFactor = factor.stripTrailingZeros().toPlainString()
        detail.itemName = unit.itemName?.takeIf { it.isNotBlank() } ?: origin.name
        detail.itemSize = if (factor.compareTo(BigDecimal.ONE) == 0) origin.size else displaySize
        // When the factor matches the original, the exact original delivery text is kept.
        // Otherwise, for example, base 24 divided by factor 6 gives 4, which is then formatted.
        detail.psQty = if (factor.compareTo(BigDecimal(origin.factor)) == 0) {
            origin.delivery
        } else {
            YunfanPickingPackageRules.format(deliveryBase.divide(factor, 12, RoundingMode.HALF_UP), 3)
        }
        return true
    }
}

/*
 * Decides when a picking row may switch to another packaging unit and does the decimal arithmetic
 * for those switches. Quantity and factor strings are parsed into BigDecimal, checked by sign, and
 * formatted back with half-up rounding. Rows are matched either by package (barcode, unit, factor)
 * or by source detail (item, original barcode, flow key). pickingPackageOrigin holds the package a
 * row started with, and hasChanges and originalBarcode read it.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import com.garsavel.merchantassistant.db.bean.ItemUnit
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail
import java.math.BigDecimal
import java.math.RoundingMode

object YunfanPickingPackageRules {
    /**
     * factor accepts only values above zero, while quantity also accepts zero; both give null for
     * null, unparseable or out-of-range text.
     */
    fun factor(value: String?): BigDecimal? = value?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 }
    fun quantity(value: String?): BigDecimal? = value?.toBigDecimalOrNull()?.takeIf { it.signum() >= 0 }

    fun format(value: BigDecimal, scale: Int): String {
        // Example: 1.2500 at scale 3 prints "1.25", and a value that rounds to zero prints "0".
        val scaled = value.setScale(scale, RoundingMode.HALF_UP)
        return (if (scaled.signum() == 0) BigDecimal.ZERO else scaled.stripTrailingZeros())
            .toPlainString()
    }

    /**
     * Converts a base-unit count into the selected package, so 12 with factor "6" gives 2.0; a
     * factor that is not positive throws.
     */
    fun scanQuantity(baseQty: Double, selectedFactor: String): Double =
        BigDecimal.valueOf(baseQty)
            .divide(requireNotNull(factor(selectedFactor)), 12, RoundingMode.HALF_UP)
            .toDouble()

    /**
     * Both inputs must be non-negative numbers or this throws, so "1.5" plus "0.25" gives "1.75".
     */
    fun addQuantity(first: String, second: String): String =
        format(requireNotNull(quantity(first)).add(requireNotNull(quantity(second))), 3)

    fun confirmedQuantity(value: String): String = format(requireNotNull(quantity(value)), 3)

    fun samePackage(first: SortOrderDetail, second: SortOrderDetail): Boolean {
        val expectedFactor = factor(second.unitFactor)
        // If the second row's factor is unusable, the raw factor strings must match exactly.
        if (expectedFactor == null) {
            return first.unitFactor == second.unitFactor &&
                first.itemSubNo == second.itemSubNo &&
                first.unitNo == second.unitNo
        }
        return first.itemSubNo == second.itemSubNo &&
            first.unitNo == second.unitNo &&
            factor(first.unitFactor)?.compareTo(expectedFactor) == 0
    }

    fun originalBarcode(row: SortOrderDetail): String =
        row.pickingPackageOrigin?.barcode ?: row.itemSubNo.orEmpty()

    fun sameSourceRow(first: SortOrderDetail, second: SortOrderDetail): Boolean {
        if (first.itemId != second.itemId || originalBarcode(first) != originalBarcode(second)) {
            return false
        }
        // oldFlowId takes precedence as the source key, and flowId is the fallback.
        val firstKey = first.oldFlowId.orEmpty().ifEmpty { first.flowId.orEmpty() }
        val secondKey = second.oldFlowId.orEmpty().ifEmpty { second.flowId.orEmpty() }
        return if (firstKey.isNotEmpty() || secondKey.isNotEmpty()) {
            firstKey == secondKey
        } else {
            // With no key on either row, they match only as the same object or through a shared
            // origin instance.
            first === second || first.pickingPackageOrigin != null &&
                first.pickingPackageOrigin === second.pickingPackageOrigin
        }
    }

    fun hasChanges(row: SortOrderDetail): Boolean {
        val origin = row.pickingPackageOrigin ?: return false
        if (row.itemSubNo != origin.barcode || row.unitNo != origin.unit) return true
        // A factor that cannot be parsed on either side counts as a change.
        val currentFactor = factor(row.unitFactor) ?: return true
        val originFactor = factor(origin.factor) ?: return true
        return currentFactor.compareTo(originFactor) != 0
    }

    fun validPackage(unit: ItemUnit, itemId: String): Boolean =
        unit.itemId == itemId &&
            !unit.unitNo.isNullOrBlank() &&
            !unit.itemSubno.isNullOrBlank() &&
            unit.deletedFlag != "1" &&
            unit.unitFactor.isFinite() &&
            unit.unitFactor > 0

    fun applyPackage(source: SortOrderDetail, target: SortOrderDetail) {
        target.pickingPackageOrigin = source.pickingPackageOrigin
        target.itemSubNo = source.itemSubNo
        target.unitNo = source.unitNo
        target.unitFactor = source.unitFactor
        target.itemName = source.itemName
        target.itemSize = source.itemSize
        // psQty is copied as well, so the target takes on the source's quantity.
        target.psQty = source.psQty
    }

    fun canChange(
        enabled: Boolean,
        row: SortOrderDetail,
        allRows: List<SortOrderDetail>,
    ): Boolean {
        if (!enabled || !row.codeNo.isNullOrEmpty() || row.canModify == "0") return false
        if (factor(row.unitFactor) == null || quantity(row.psQty) == null) return false
        // fjQty must parse to exactly zero; unparseable or negative text also blocks the change.
        if (quantity(row.fjQty)?.signum() != 0) return false
        // No row sharing this item and original barcode may already have a picked quantity
        return allRows.isEmpty() || allRows.none {
            it.itemId == row.itemId &&
                originalBarcode(it) == originalBarcode(row) &&
                quantity(it.fjQty)?.signum() != 0
        }
    }
}

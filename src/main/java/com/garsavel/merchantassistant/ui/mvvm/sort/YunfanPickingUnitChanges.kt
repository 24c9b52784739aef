/*
 * Turns rows whose package differs from its origin into unit-change requests, one for each
 * original detail id taken from oldFlowId. A first pass validates the changed rows and collects
 * them. A second pass checks that every row pointing at a collected id agrees with it. Any
 * inconsistency throws instead of returning a partial list.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import com.garsavel.merchantassistant.ui.mvvm.entity.PickingUnitChangeReq
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail

object YunfanPickingUnitChanges {
    /** Returns null when disabled or when no row has a changed package. */
    fun build(
        enabled: Boolean,
        rows: List<SortOrderDetail>,
    ): List<PickingUnitChangeReq>? {
        if (!enabled) return null
        // Keyed by detail id, so repeated rows collapse into one entry, and request order follows
        // first appearance.
        val selected = linkedMapOf<Long, SortOrderDetail>()
        rows.filter(YunfanPickingPackageRules::hasChanges).forEach { row ->
            val detailId = requireNotNull(row.oldFlowId?.toLongOrNull()) { "Invalid original detail ID" }
            require(detailId > 0) { "Invalid unit change" }
            require(!row.itemSubNo.isNullOrBlank() && !row.unitNo.isNullOrBlank() &&
                YunfanPickingPackageRules.factor(row.unitFactor) != null) { "Invalid package" }
            // A repeated detail id is accepted only when it has the same item and package.
            selected[detailId]?.let {
                require(it.itemId == row.itemId && YunfanPickingPackageRules.samePackage(it, row)) {
                    "Conflicting unit changes"
                }
            }
            selected[detailId] = row
        }
        // This pass covers unchanged rows too, so an unchanged copy of a changed detail fails
        // here.
        rows.forEach { row ->
            val selectedRow = selected[row.oldFlowId?.toLongOrNull()] ?: return@forEach
            require(selectedRow.itemId == row.itemId &&
                YunfanPickingPackageRules.samePackage(selectedRow, row)) {
                "Conflicting detail copies"
            }
        }
        // Each request carries only the detail id and the new barcode.
        return selected.map { (detailId, row) -> PickingUnitChangeReq(detailId, row.itemSubNo) }
            .takeIf { it.isNotEmpty() }
    }
}

/*
 * Pure helpers for a fresh-purchase branch picker. They build selection rows from branch beans,
 * then take a row list and return a new one for each edit: toggle, range, select-all and restoring
 * a saved selection. They also total the selected quantities and format them as text, fill blank
 * response unit fields from fallbacks, and detect whether the selection changed. A selection is
 * identified by the pair of branchNo and custFlag. Toggle, range and select-all leave locked rows
 * untouched, and applyLocalSelection forces them to unselected.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import com.garsavel.merchantassistant.util.PriceNumberHelper

object FreshPurchaseBranchSelectionLogic {
    /**
     * A blank ShareSupId counts as none, so that row is unlocked and unselected. For example,
     * ShareSupId "S2" with currentSupId "S1" gives a locked, unselected row, while "S1" gives an
     * unlocked, selected one. A blank or missing CustFlag becomes "0".
     */
    fun createRows(
        branches: List<FreshPurchaseBranchItemBean>,
        currentSupId: String
    ): List<FreshPurchaseBranchSelectionRow> =
        branches.map { branch ->
            val supId = branch.ShareSupId?.takeIf { it.isNotBlank() }
            FreshPurchaseBranchSelectionRow(
                branchNo = branch.BranchNo.orEmpty(),
                branchName = branch.BranchName.orEmpty(),
                orderQty = branch.OrderQty.orEmpty(),
                shareSupId = supId,
                shareSupName = branch.ShareSupName,
                locked = supId != null && supId != currentSupId,
                selected = supId == currentSupId,
                custFlag = branch.CustFlag?.takeIf { it.isNotBlank() } ?: "0"
            )
        }

    /**
     * Rows with a blank branchNo are left out even when selected. distinct drops later rows equal
     * to an earlier (branchNo, custFlag) target and keeps first-seen order.
     */
    fun selectedTargets(rows: List<FreshPurchaseBranchSelectionRow>): List<FreshPurchaseBranchTarget> =
        rows.filter { it.isSelectedWithBranchNo }
            .map { it.toTarget() }
            .distinct()

    /**
     * Built from the same targets as selectedCustFlagList, so index i of both lists describes one
     * target and the pair can be passed back to applyLocalSelection.
     */
    fun selectedBranchNoList(rows: List<FreshPurchaseBranchSelectionRow>): List<String> =
        selectedTargets(rows).map { it.branchNo }

    fun selectedCustFlagList(rows: List<FreshPurchaseBranchSelectionRow>): List<String> =
        selectedTargets(rows).map { it.custFlag }

    /**
     * Deduplicates on the same key as selectedTargets but drops blank names afterwards, so this
     * list can be shorter than the branchNo list and its indices may not line up with it.
     */
    fun selectedBranchNameList(rows: List<FreshPurchaseBranchSelectionRow>): List<String> =
        rows.asSequence()
            .filter { it.isSelectedWithBranchNo }
            .distinctBy { it.branchNo to it.custFlag }
            .map { it.branchName }
            .filter { it.isNotBlank() }
            .toList()

    /**
     * Returns false when there are no editable rows, so an empty list or a list of only locked
     * rows never reads as all selected.
     */
    fun allEditableSelected(rows: List<FreshPurchaseBranchSelectionRow>): Boolean {
        val editable = rows.filterNot { it.locked }
        return editable.isNotEmpty() && editable.all { it.selected }
    }

    fun selectAllEditable(
        rows: List<FreshPurchaseBranchSelectionRow>,
        selected: Boolean
    ): List<FreshPurchaseBranchSelectionRow> =
        rows.map { row -> if (row.locked) row else row.copy(selected = selected) }

    fun toggle(rows: List<FreshPurchaseBranchSelectionRow>, index: Int): List<FreshPurchaseBranchSelectionRow> {
        // An index outside the list, or a locked row, returns the same list instance unchanged.
        val target = rows.getOrNull(index) ?: return rows
        if (target.locked) return rows
        return rows.mapIndexed { current, row ->
            if (current == index) row.copy(selected = !row.selected) else row
        }
    }

    fun applyRange(
        rows: List<FreshPurchaseBranchSelectionRow>,
        startIndex: Int,
        endIndex: Int,
        selected: Boolean
    ): List<FreshPurchaseBranchSelectionRow> {
        if (rows.isEmpty()) return rows
        // Clip the range to the list bounds; a range entirely outside the list changes nothing
        val start = maxOf(0, minOf(startIndex, endIndex))
        // Reversed bounds are allowed. With 4 rows, (5, 2) becomes 2..3, while (-3, -1) gives
        // start 0 and end -1, which returns early.
        val end = minOf(rows.lastIndex, maxOf(startIndex, endIndex))
        if (start > end) return rows
        val range = start..end
        return rows.mapIndexed { index, row ->
            if (index in range && !row.locked) row.copy(selected = selected) else row
        }
    }

    fun applyLocalSelection(
        rows: List<FreshPurchaseBranchSelectionRow>,
        selectedBranchNos: List<String>,
        selectedCustFlags: List<String> = List(selectedBranchNos.size) { "0" }
    ): List<FreshPurchaseBranchSelectionRow> {
        // A missing or blank custFlag at an index falls back to "0", so a shorter flag list still
        // matches rows created with the default flag.
        val selectedKeys = selectedBranchNos.mapIndexed { index, branchNo ->
            FreshPurchaseBranchTarget(
                branchNo = branchNo,
                custFlag = selectedCustFlags.getOrNull(index)?.takeIf { it.isNotBlank() } ?: "0"
            )
        }.toSet()
        return rows.map { row ->
            if (row.locked) {
                // Locked rows are cleared even when their key appears in the saved selection.
                row.copy(selected = false)
            } else {
                row.copy(selected = selectedKeys.contains(row.toTarget()))
            }
        }
    }

    fun calculateQuantity(orderQty: String?, psSpec: String?): FreshPurchaseBranchQuantity {
        val stockQty = PriceNumberHelper.getQty(orderQty ?: "").displayQty()
        val packAmount = PriceNumberHelper.getQty2(psSpec ?: "").toDouble()
        // Delivery quantity exists only when the pack spec parses to a positive amount; otherwise
        // it is null, and the formatters then show only the stock quantity.
        val deliveryQty = if (packAmount > 0) {
            PriceNumberHelper.divQty(stockQty, packAmount).displayQty()
        } else {
            null
        }
        return FreshPurchaseBranchQuantity(deliveryQty, stockQty)
    }

    fun calculateSummary(
        rows: List<FreshPurchaseBranchSelectionRow>,
        psSpec: String?
    ): FreshPurchaseBranchSelectionSummary {
        val selectedRows = rows.filter { it.selected }
        // The sum starts from "0", so an empty selection yields that total with branchCount 0.
        // Every row with selected set is counted, including rows with a blank branchNo.
        val stockQty = selectedRows.fold("0") { total, row ->
            PriceNumberHelper.sumQty(total, row.orderQty)
        }
        val quantity = calculateQuantity(stockQty, psSpec)
        return FreshPurchaseBranchSelectionSummary(
            branchCount = selectedRows.size,
            deliveryQty = quantity.deliveryQty,
            stockQty = quantity.stockQty
        )
    }

    fun formatOrderQuantity(
        quantity: FreshPurchaseBranchQuantity,
        unitNo: String,
        stockUnitNo: String
    ): String {
        val stockText = "${quantity.stockQty}$stockUnitNo"
        val deliveryQty = quantity.deliveryQty
        if (deliveryQty == null) {
            return stockText
        }
        val deliveryText = "$deliveryQty$unitNo"
        // The delivery part is dropped only when both the value and the unit match the stock part.
        // For example, delivery "2" box with stock "24" pc gives "2box,24pc".
        return if (deliveryQty == quantity.stockQty && unitNo == stockUnitNo) {
            stockText
        } else {
            "$deliveryText,$stockText"
        }
    }

    fun formatSelectionQuantity(
        quantity: FreshPurchaseBranchQuantity,
        unitNo: String,
        stockUnitNo: String,
        separator: String = "，"
    ): String {
        val stockText = "${quantity.stockQty}$stockUnitNo"
        val deliveryQty = quantity.deliveryQty
        if (deliveryQty == null) {
            return stockText
        }
        val deliveryText = "$deliveryQty$unitNo"
        // Unlike formatOrderQuantity, the stock part comes first, joined by separator, which
        // defaults to a full-width comma.
        return if (deliveryQty == quantity.stockQty && unitNo == stockUnitNo) {
            stockText
        } else {
            "$stockText$separator$deliveryText"
        }
    }

    fun formatSummaryQuantity(
        summary: FreshPurchaseBranchSelectionSummary,
        unitNo: String,
        stockUnitNo: String
    ): String {
        // A space separates the value from its unit and is trimmed away when the unit is blank,
        // giving, for example, "24 pc，2 box".
        val stockText = "${summary.stockQty} $stockUnitNo".trim()
        val deliveryQty = summary.deliveryQty
        if (deliveryQty == null) {
            return stockText
        }
        val deliveryText = "$deliveryQty $unitNo".trim()
        return if (deliveryQty == summary.stockQty && unitNo == stockUnitNo) {
            stockText
        } else {
            "$stockText，$deliveryText"
        }
    }

    fun resolveResponseMetadata(
        response: FreshPurchaseBranchSelectionResponse,
        fallbackPsSpec: String?,
        fallbackPsUnitNo: String?,
        fallbackUnitNo: String?,
        fallbackStockUnitNo: String?
    ): FreshPurchaseBranchSelectionResponse {
        // PsSpec and StockUnitNo prefer the response's value, while UnitNo prefers the fallback.
        // PsUnitNo tries fallbackPsUnitNo, then the response's PsUnitNo, then fallbackUnitNo, and
        // finally the response's original UnitNo.
        return response.copy(
            PsSpec = response.PsSpec.takeIf { it?.isNotBlank() == true } ?: fallbackPsSpec,
            PsUnitNo = fallbackPsUnitNo.takeIf { it?.isNotBlank() == true }
                ?: response.PsUnitNo.takeIf { it?.isNotBlank() == true }
                ?: fallbackUnitNo.takeIf { it?.isNotBlank() == true }
                ?: response.UnitNo,
            UnitNo = fallbackUnitNo.takeIf { it?.isNotBlank() == true } ?: response.UnitNo,
            StockUnitNo = response.StockUnitNo.takeIf { it?.isNotBlank() == true } ?: fallbackStockUnitNo
        )
    }

    fun hasSelectionChanged(
        initialRows: List<FreshPurchaseBranchSelectionRow>,
        currentRows: List<FreshPurchaseBranchSelectionRow>
    ): Boolean {
        val initial = initialRows.map { Triple(it.branchNo, it.custFlag, it.selected) }
        val current = currentRows.map { Triple(it.branchNo, it.custFlag, it.selected) }
        // The comparison depends on order, so the same selections listed in a different order, or
        // lists of different lengths, count as changed.
        return initial != current
    }

    private fun String.displayQty(): String = PriceNumberHelper.displayQty(this)

    private fun FreshPurchaseBranchSelectionRow.toTarget(): FreshPurchaseBranchTarget =
        FreshPurchaseBranchTarget(branchNo = branchNo, custFlag = custFlag)

    private val FreshPurchaseBranchSelectionRow.isSelectedWithBranchNo: Boolean
        get() = selected && branchNo.isNotBlank()
}

/*
 * Pure calculations for the pick-and-box flow, working on a flat list of detail rows in which rows
 * sharing an id form one order line: a row without box data carries the line, and box rows
 * (non-blank boxCode plus detailBoxCodeId) carry the quantity put in each box. Status "0" means
 * pending, "1" and "2" mean picked, and "3" means shortage. Quantities travel as decimal strings;
 * they are read with toQty or parseQty, and results are written back through formatQty. Nothing is
 * stored between calls, so rows and sessions are always returned as new lists or copies.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut

import util.TokenProvider
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShortageNextStep
import java.math.BigDecimal

/**
 * 拣货装箱业务计算中心（纯逻辑）。
 */
object ShelvesOutBoxRules {

    /**
     * Returned by defaultExpandedOffGroupKey when no box group exists but at least one shortage
     * entry does.
     */
    const val SHORTAGE_GROUP_KEY = "__shortage_group__"

    /**
     * Without packing, every row whose status is not "0" is listed as it stands. With packing, the
     * first pass collects box codes in first-seen order and picks one representative row per id.
     */
    fun buildOffListEntries(
        details: List<ShelvesOutData.Detail>,
        packingEnabled: Boolean,
    ): List<ShelvesOutOffEntry> {
        if (!packingEnabled) {
            return details
                .filter { it.status != "0" }
                .map { ShelvesOutOffEntry(record = it) }
        }
        val boxCodes = linkedSetOf<String>()
        val orderRows = LinkedHashMap<Long, ShelvesOutData.Detail>()
        details.forEach { detail ->
            when {
                isShortageRow(detail) -> {
                    // A shortage row replaces an earlier non-shortage representative for the same
                    // id, but a later shortage row never replaces the first one.
                    if (orderRows[detail.id]?.let { isShortageRow(it) } != true) orderRows[detail.id] = detail
                }
                // The non-null assertion rests on isBoxRow having just checked that boxCode is not
                // blank.
                isBoxRow(detail) -> boxCodes.add(detail.boxCode!!)
                !orderRows.containsKey(detail.id) -> orderRows[detail.id] = detail
            }
        }
        // Shortage rows are left out of box groups even when they carry box data.
        val boxGroups = boxCodes.associateWith { boxCode ->
            details.filter { isBoxRow(it) && !isShortageRow(it) && it.boxCode == boxCode }
        }
        val picked = mutableListOf<ShelvesOutData.Detail>()
        val shortages = mutableListOf<ShelvesOutData.Detail>()
        // Ids with box rows add nothing here because they already appear inside their box groups.
        // Pending rows without boxes are dropped. For example, a status "1" row with qty "0"
        // becomes a shortage.
        orderRows.values.forEach { row ->
            val boxRows = boxRowsOf(details, row.id)
            val pickedQty = pickedQtyOf(details, row)
            when {
                isShortageRow(row) -> shortages.add(row)
                boxRows.isEmpty() -> when {
                    row.status != "0" && toQty(pickedQty).signum() <= 0 -> shortages.add(row)
                    row.status != "0" && toQty(pickedQty).signum() > 0 -> picked.add(row)
                }
            }
        }
        // The output order is box groups, then picked rows, then shortages. Codes are sorted as
        // strings, so "B10" comes before "B2".
        val result = mutableListOf<ShelvesOutOffEntry>()
        // 箱组按箱号排序输出
        boxCodes.sorted().forEach { boxCode ->
            boxGroups.getValue(boxCode).forEach {
                result.add(ShelvesOutOffEntry(record = it, groupBoxCode = boxCode, isShortage = false))
            }
        }
        picked.forEach { result.add(ShelvesOutOffEntry(record = it)) }
        shortages.forEach { result.add(ShelvesOutOffEntry(record = it, isShortage = true)) }
        return result
    }

    fun groupEntriesOf(entries: List<ShelvesOutOffEntry>, boxCode: String): List<ShelvesOutData.Detail> =
        entries.filter { it.groupBoxCode == boxCode }.map { it.record }

    /**
     * Picks the code of the first grouped non-shortage entry, otherwise the shortage key, and null
     * when there are no entries.
     */
    fun defaultExpandedOffGroupKey(entries: List<ShelvesOutOffEntry>): String? = when {
        entries.any { !it.isShortage && it.groupBoxCode != null } ->
            entries.first { !it.isShortage && it.groupBoxCode != null }.groupBoxCode
        entries.any { it.isShortage } -> SHORTAGE_GROUP_KEY
        else -> null
    }

    fun buildPendingListEntries(
        details: List<ShelvesOutData.Detail>,
        includePartial: Boolean = true,
    ): List<ShelvesOutData.Detail> =
        mergedOperationRows(details).filter { isPending(it, includePartial) }

    fun isBoxRow(detail: ShelvesOutData.Detail): Boolean =
        !detail.boxCode.isNullOrBlank() && detail.detailBoxCodeId != null

    fun isShortageRow(detail: ShelvesOutData.Detail): Boolean =
        detail.status == "3"

    /** 状态 "0" 一律待处理；状态 "2" 仅在包含部分完成且仍有剩余数量时待处理。 */
    fun isPending(detail: ShelvesOutData.Detail, includePartial: Boolean = true): Boolean = when {
        // For status "2" with sourceQty "10", qty "4" leaves 6 remaining, so the row is pending.
        // With qty "10" the row is not pending.
        detail.status == "0" -> true
        else -> detail.status == "2" && includePartial &&
            toQty(remainingQty(detail.sourceQty, detail.qty)).signum() > 0
    }

    /**
     * A qty that is missing or cannot be parsed counts as zero here.
     */
    fun isPickedRow(detail: ShelvesOutData.Detail): Boolean =
        detail.status == "1" || detail.status == "2" ||
            (parseQty(detail.qty)?.signum() ?: 0) > 0

    /**
     * Once any box rows exist, their summed qty replaces the order row's own qty.
     */
    fun pickedQtyOf(details: List<ShelvesOutData.Detail>, row: ShelvesOutData.Detail): String {
        val boxes = boxRowsOf(details, row.id)
        return if (boxes.isEmpty()) row.qty else sumQty(boxes.map { it.qty })
    }

    /**
     * The result is clamped at zero, so source "5" with picked "7" gives "0".
     */
    fun remainingQty(sourceQty: String, pickedQty: String): String =
        formatQty(toQty(sourceQty).subtract(toQty(pickedQty)).max(BigDecimal.ZERO))

    fun boxRowsOf(details: List<ShelvesOutData.Detail>, detailId: Long): List<ShelvesOutData.Detail> =
        details.filter { it.id == detailId && isBoxRow(it) }

    fun enrichBoxRowForLabelPrint(
        details: List<ShelvesOutData.Detail>,
        boxRow: ShelvesOutData.Detail,
    ): ShelvesOutData.Detail {
        // itemSize falls back to the order row when the box row's value is blank.
        val order = details.firstOrNull { it.id == boxRow.id && !isBoxRow(it) }
        val boxes = boxRowsOf(details, boxRow.id).sortedBy { it.boxCode ?: "" }
        val ordinal = boxes.indexOfFirst { it.boxCode == boxRow.boxCode }
        val itemSize = boxRow.itemSize?.takeIf { it.isNotBlank() } ?: order?.itemSize
        // An existing boxSortNo wins. Otherwise the label is the box's 1-based place among the
        // id's boxes sorted by code, for example "2/3". It is null if the code is not among them.
        val sortNo = boxRow.boxSortNo ?: if (ordinal >= 0) "${ordinal + 1}/${boxes.size}" else null
        return boxRow.copy(itemSize = itemSize, boxSortNo = sortNo)
    }

    fun localPickedQtyAfterSave(pickedBefore: BigDecimal, submittedQty: String, boxingEnabled: Boolean): String {
        // With boxing, submittedQty is added to the earlier total: 3 plus "2" gives "5". Without
        // boxing, the submitted value already is the new total.
        return if (boxingEnabled) {
            formatQty(pickedBefore.add(toQty(submittedQty)))
        } else {
            submittedQty
        }
    }

    fun buildSaveBoxCodes(
        currentBoxCode: String?,
        qty: String,
        existingBoxRows: List<ShelvesOutData.Detail> = emptyList(),
    ): List<ShelvesOutBoxCode>? {
        // Returns null when there is no box code or when the qty is not positive.
        val boxCode = currentBoxCode?.takeIf { it.isNotBlank() } ?: return null
        val delta = toQty(qty)
        if (delta.signum() <= 0) return null
        val existing = existingBoxRows.firstOrNull { isBoxRow(it) && it.boxCode == boxCode }
        // For a box already holding stock, the cumulative qty is sent with that box's id, so "3"
        // held plus "2" sends "5". A new box is sent without an id and with only the delta.
        return if (existing != null) {
            val newQty = toQty(existing.qty).add(delta)
            listOf(ShelvesOutBoxCode(
                detailBoxCodeId = existing.detailBoxCodeId,
                boxCode = boxCode,
                qty = formatQty(newQty),
            ))
        } else {
            listOf(ShelvesOutBoxCode(boxCode = boxCode, qty = formatQty(delta)))
        }
    }

    fun applyBoxPutOffNewBox(
        session: ShelvesOutBoxSession,
        newBoxCode: String,
        bypassForDebug: Boolean,
    ): ShelvesOutBoxSession =
        if (bypassForDebug) {
            session.copy(
                currentBoxCode = newBoxCode,
                printedBoxCodes = TokenProvider.plusPrintedBoxCode(session.printedBoxCodes, newBoxCode),
            )
        } else {
            // Outside debug bypass, the new code is also recorded and held as pendingBoxCode.
            session.copy(
                currentBoxCode = newBoxCode,
                printedBoxCodes = TokenProvider.plusPrintedBoxCodeAndRecord(session.printedBoxCodes, newBoxCode),
                pendingBoxCode = newBoxCode,
            )
        }

    fun shouldCreateNewBoxAfterPreflight(): Boolean = true

    /**
     * Finishes on a FINISH_TASK step or an explicit finish. When no rows are pending, it finishes
     * unless the step is INSERT_NEW_BOX.
     */
    internal fun shouldEnterFinishFlowAfterBoxPutOff(
        shortageStep: ShortageNextStep?,
        finished: Boolean?,
        noPendingRows: Boolean = false,
    ): Boolean =
        shortageStep == ShortageNextStep.FINISH_TASK ||
            finished == true ||
            (noPendingRows && shortageStep != ShortageNextStep.INSERT_NEW_BOX)

    fun skipShortageQuantityConfirm(boxingEnabled: Boolean): Boolean = boxingEnabled

    fun replaceDetailRows(
        details: List<ShelvesOutData.Detail>,
        detailId: Long,
        rows: List<ShelvesOutData.Detail>,
    ): List<ShelvesOutData.Detail> {
        val result = mutableListOf<ShelvesOutData.Detail>()
        var replaced = false
        // All rows with detailId are replaced by rows at the place of the first match. If none
        // match, rows are appended. Empty rows removes the id.
        details.forEach { detail ->
            if (detail.id == detailId) {
                if (!replaced) {
                    result.addAll(rows)
                    replaced = true
                }
            } else {
                result.add(detail)
            }
        }
        if (!replaced) result.addAll(rows)
        return result
    }

    fun resolvePrintedBoxCodes(previousPrinted: Set<String>, echoedBoxCode: String?): Set<String> =
        if (echoedBoxCode == null) previousPrinted
        else TokenProvider.plusPrintedBoxCode(previousPrinted, echoedBoxCode)

    /**
     * An explicit current code wins. maxBoxCode is trimmed, and a blank value gives null.
     */
    fun resolveCurrentBoxCode(currentBoxCode: String?, maxBoxCode: String?): String? =
        currentBoxCode ?: maxBoxCode?.trim()?.takeIf { it.isNotEmpty() }

    fun mergedOperationRows(details: List<ShelvesOutData.Detail>): List<ShelvesOutData.Detail> {
        val seen = HashSet<Long>()
        val result = mutableListOf<ShelvesOutData.Detail>()
        // Yields one row per id in order of first appearance, based on the non-box row where one
        // exists. Order qty "0" with boxes "2" and "3" becomes "5".
        details.forEach { row ->
            if (seen.add(row.id)) {
                val boxes = boxRowsOf(details, row.id)
                var base = details.firstOrNull { it.id == row.id && !isBoxRow(it) } ?: row
                if (boxes.isNotEmpty()) {
                    base = base.copy(qty = sumQty(boxes.map { it.qty }))
                }
                result.add(base)
            }
        }
        return result
    }

    /**
     * A null, blank or unparseable value becomes zero. parseQty instead returns null for these.
     */
    fun toQty(qty: String?): BigDecimal = try {
        val text = qty?.trim().orEmpty().ifEmpty { "0" }
        BigDecimal(text)
    } catch (_: NumberFormatException) {
        BigDecimal.ZERO
    }

    fun parseQty(qty: String?): BigDecimal? = try {
        qty?.trim()?.takeIf { it.isNotEmpty() }?.let { BigDecimal(it) }
    } catch (_: NumberFormatException) {
        null
    }

    /**
     * Zero of any scale prints as "0". Other values drop trailing zeros ("2.50" becomes "2.5") and
     * print without an exponent ("1E+2" becomes "100").
     */
    fun formatQty(qty: BigDecimal): String =
        qty.let { if (it.signum() == 0) BigDecimal.ZERO else it.stripTrailingZeros() }.toPlainString()

    fun sumQty(qtys: List<String>): String =
        formatQty(qtys.fold(BigDecimal.ZERO) { acc, q -> acc.add(toQty(q)) })

    fun hasPickedRows(details: List<ShelvesOutData.Detail>): Boolean =
        details.any { isPickedRow(it) }

    fun withRemainingSourceQty(
        row: ShelvesOutData.Detail,
        remainingQty: String,
    ): ShelvesOutData.Detail =
        row.copy(
            sourceQty = remainingQty,
            needAssistQty = if (remainingQty.trim() == row.sourceQty.trim()) {
                row.needAssistQty
            } else {
                null
            },
        )

    /**
     * A picked row counts as a shortage when qty is below sourceQty: qty "3" with source "5" is a
     * shortage.
     */
    fun isNonBoxingShortageRow(detail: ShelvesOutData.Detail): Boolean =
        detail.status == "3" ||
            ((detail.status == "1" || detail.status == "2") &&
                toQty(detail.qty).compareTo(toQty(detail.sourceQty)) < 0)

    fun taskBoxContext(details: List<ShelvesOutData.Detail>): TaskBoxContext {
        // Each value is set only when all non-blank entries agree on exactly one. No value, or two
        // different ones, gives null.
        val boxCode = details.mapNotNull { it.maxBoxCode?.trim()?.takeIf { s -> s.isNotEmpty() } }
            .distinct().singleOrNull()
        val taskSheetNo = details.mapNotNull {
            it.deliveryTaskSheetNo?.trim()?.takeIf { s -> s.isNotEmpty() }
        }.distinct().singleOrNull()
        return TaskBoxContext(boxCode, taskSheetNo)
    }
}

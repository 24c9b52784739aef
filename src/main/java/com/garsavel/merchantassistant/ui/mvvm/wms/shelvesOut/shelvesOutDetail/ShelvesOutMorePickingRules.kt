/*
 * Pure rules for the extra-picking shortage flow: checking entered quantities against stock,
 * building the put-off request, ordering candidate rows with the current location first, and
 * merging refreshed task details to find the next pending one. The request builder runs the row
 * validation again through require, so rows that fail it throw instead of producing a request. Row
 * ordering clears every quantity, so validation reports Empty until the user enters one.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData
import com.garsavel.merchantassistant.util.PriceNumberHelper

internal fun buildMorePickingRequest(
    context: MorePickingContext,
    rows: List<MorePickingRow>,
    currentBoxCode: String? = null
): MorePickingPutOffRequest {
    // A failed validation, a duplicate or blank id, or a current row that is missing or repeated
    // throws IllegalArgumentException rather than returning an error.
    require(validateMorePickingRows(rows) == null)
    require(rows.map { it.locationBalanceId }.toSet().size == rows.size)
    require(rows.all { it.locationBalanceId.isNotBlank() })
    val currentRow = requireNotNull(
        rows.singleOrNull { it.locationBalanceId == context.item.locationBalanceId }
    )
    val useCurrentBox = !currentBoxCode.isNullOrBlank()
    // A blank current quantity is sent as "0", which also keeps the top-level box code out below.
    val currentQty = currentRow.quantity.trim().ifEmpty { "0" }
    return MorePickingPutOffRequest(
        sheetId = context.item.sheetId,
        taskDetailId = context.item.id,
        putOffQty = currentQty,
        deliveryBranchId = context.deliveryBranchId,
        storeId = context.storeId,
        boxCode = currentBoxCode.takeIf {
            // The box goes on the main put-off only when the current quantity is positive by
            // getQty2, while extra rows get it whenever a box code is given.
            useCurrentBox && PriceNumberHelper.getQty2(currentQty) > 0.0
        },
        morePickingList = rows.filter {
            // Rows left blank or at zero are dropped, so only positive extra picks reach
            // morePickingList.
            it.locationBalanceId != currentRow.locationBalanceId &&
                PriceNumberHelper.getQty2(it.quantity.trim()) > 0.0
        }.map { row ->
            val quantity = row.quantity.trim()
            MorePickingItemRequest(
                locationBalanceId = row.locationBalanceId,
                morePickingQty = quantity,
                locationCode = row.locationCode,
                madeDate = row.madeDate,
                boxCode = if (useCurrentBox) currentBoxCode else null
            )
        }
    )
}

/**
 * Keeps known details in their old order, appends new ones, and picks the first
 * detail with status "0" after the current one (wrapping around).
 */
internal fun mergeMorePickingDetails(
    old: List<ShelvesOutData.Detail>,
    latest: List<ShelvesOutData.Detail>,
    currentId: Long
): MorePickingRefresh {
    require(latest.map { it.id }.toSet().size == latest.size)
    val latestById = latest.associateBy { it.id }
    val oldIds = old.map { it.id }.toSet()
    // Details that are absent from latest are dropped; e.g. old [1,2,3] and latest [3,4,2] merge
    // to [2,3,4].
    val merged = old.mapNotNull { latestById[it.id] } +
        latest.filter { it.id !in oldIds }
    // If currentId is absent, indexOfFirst gives -1 and the search starts at 0; otherwise it
    // starts after the current detail, which is checked last, e.g. [2,3,4] with current 3 searches
    // [4,2,3].
    val currentIndex = merged.indexOfFirst { it.id == currentId } + 1
    val next = (merged.drop(currentIndex) + merged.take(currentIndex)).firstOrNull {
        it.status == "0"
    }
    return MorePickingRefresh(details = merged, nextDetailId = next?.id)
}

internal fun orderMorePickingRows(
    rows: List<MorePickingRow>,
    currentId: String,
    unitFactor: String
): List<MorePickingRow> {
    require(currentId.isNotBlank())
    require(rows.all { it.locationBalanceId.isNotBlank() })
    require(rows.map { it.locationBalanceId }.toSet().size == rows.size)
    // The factor must be a finite positive number, or the call throws before any division.
    val factor = unitFactor.trim().toDoubleOrNull()
    require(
        factor != null &&
            factor.isFinite() &&
            factor > 0
    )
    val ordered = rows.filter {
        // The current row is kept even with no available quantity, while the other rows need a
        // positive availableQty.
        it.locationBalanceId == currentId ||
            PriceNumberHelper.getQty2(it.availableQty?.trim().orEmpty()) > 0.0
    }.map {
        // Each kept row needs a finite, non-negative stockQty, and availableQty is replaced by
        // stockQty divided by the factor.
        val stockQty = requireNotNull(it.stockQty?.trim()?.takeIf { value -> value.isNotEmpty() })
        val amount = stockQty.toDoubleOrNull()
        require(
            amount != null &&
                amount.isFinite() &&
                amount >= 0
        )
        it.copy(
            availableQty = PriceNumberHelper.displayNoZero(
                PriceNumberHelper.divQty(stockQty, unitFactor.trim())
            ),
            quantity = "",
            isCurrent = false
        )
    }
    // Throws if the current id was not among the kept rows.
    val current = requireNotNull(
        ordered.singleOrNull { it.locationBalanceId == currentId }
    )
    // The current row always comes first and is the only one marked current.
    return listOf(current.copy(isCurrent = true)) +
        ordered.filter { it.locationBalanceId != currentId }
}

internal fun prettyMorePickingMessage(message: String?): String {
    // Trailing zeros are stripped from decimals, e.g. "12.50 of 3.00" becomes "12.5 of 3"; whole
    // numbers without a point are left unchanged.
    return message.orEmpty().replace(Regex("\\d+\\.\\d+")) {
        it.value.trimEnd('0').trimEnd('.')
    }
}

internal fun validateMorePickingRows(
    rows: List<MorePickingRow>
): MorePickingValidation? {
    // An empty list also returns Empty, because all() is true when there are no rows.
    if (rows.all { it.quantity.isBlank() }) return MorePickingValidation.Empty
    rows.forEachIndexed { index, row ->
        if (row.quantity.isBlank()) return@forEachIndexed
        // Positions are 1-based.
        val position = index + 1
        val quantity = row.quantity.trim()
        val quantityValue = quantity.toDoubleOrNull()
        if (quantityValue == null || !quantityValue.isFinite() || quantityValue < 0) {
            return MorePickingValidation.InvalidQuantity(position)
        }
        val stockQuantity = row.stockQty?.trim()
        val stockValue = stockQuantity?.toDoubleOrNull()
        // Stock is checked only on rows with an entered quantity.
        if (stockValue == null || !stockValue.isFinite() || stockValue < 0) {
            return MorePickingValidation.InvalidStock
        }
        // Both sides go through getQty2 rather than being compared as raw doubles.
        if (
            PriceNumberHelper.getQty2(quantity) >
            PriceNumberHelper.getQty2(stockQuantity.orEmpty())
        ) {
            return MorePickingValidation.InsufficientStock(
                position,
                row.madeDate
            )
        }
    }
    return null
}

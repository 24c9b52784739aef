/*
 * Builds the auxiliary-quantity text shown beside a picking line. The entry function looks up the
 * local item, and while the quantity is still the line's source quantity it may reuse the upstream
 * needAssistQty. Otherwise it converts the quantity to stock units and either prints that directly
 * or joins split segments after merging the factor-1 ones. A separate step blanks text that only
 * repeats the picking quantity.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut

import com.garsavel.merchantassistant.db.bean.Item
import com.garsavel.merchantassistant.db.helper.ItemHelper
import com.garsavel.merchantassistant.ui.mvvm.wms.AuxiliaryQuantityDataClass
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSGoodsQtyHelper
import com.garsavel.merchantassistant.util.PriceNumberHelper
import java.util.Locale

fun getShelvesOutAuxiliaryQuantity(
    item: ShelvesOutData.Detail,
    qty: String = item.sourceQty
): ShelvesOutAuxiliaryQuantity {
    val localItem = ItemHelper.getItem(item.itemId)
    // Deferred so the local conversion and split run only when the upstream text is not used.
    val calculateLocalAuxiliaryQuantity = {
        buildAuxiliaryQuantityForItem(qty = qty, item = item, localItem = localItem)
    }
    // Trimmed comparison; once the quantity is edited, needAssistQty no longer applies and the
    // text is recomputed locally.
    return if (qty.trim() == item.sourceQty.trim()) {
        resolveShelvesOutAuxiliaryQuantity(
            psSpec = localItem?.psSpec,
            needAssistQty = item.needAssistQty,
            calculateLocal = calculateLocalAuxiliaryQuantity
        )
    } else {
        calculateLocalAuxiliaryQuantity()
    }
}

/** 计算当前输入数量下的辅助数量。 */
private fun buildAuxiliaryQuantityForItem(
    qty: String,
    item: ShelvesOutData.Detail,
    localItem: Item?
): ShelvesOutAuxiliaryQuantity {
    // Converts to stock units, e.g. qty "2" with unitFactor 12 gives 24.0.
    val base = PriceNumberHelper.mulQty(qty, item.unitFactor).toDouble()
    // The stock text is built only when a stock unit exists and differs from the line unit.
    val needStockQuantity = item.stockUnitNo != null && item.stockUnitNo != item.unitNo
    val stockQuantityText = if (needStockQuantity) {
        "${formatShelvesOutAuxiliaryQty(base)} ${item.stockUnitNo}"
    } else {
        null
    }
    return resolveLocalShelvesOutAuxiliaryQuantity(
        psSpec = localItem?.psSpec,
        cgSpec = localItem?.cgSpec?.let { it.toDoubleOrNull() },
        stockQty = base,
        stockUnitNo = item.stockUnitNo ?: item.unitNo,
        stockQuantityText = stockQuantityText
    ) {
        WMSGoodsQtyHelper.getItemSubQty(item.itemId, item.itemSubno, qty.toDouble() * item.unitFactor.toDouble())
    }
}

/** 保留三位小数，并去掉无意义尾随零。 */
fun formatShelvesOutAuxiliaryQty(qty: Double): String {
    // Locale.US keeps the decimal separator a dot so the trailing-zero regex matches, e.g. 2.5
    // gives "2.500" then "2.5", and 10.0 gives "10".
    val text = String.format(Locale.US, "%.3f", qty)
    return text.replace(Regex("\\.?0+$"), "").ifEmpty { "0" }
}

/** 把单位因子为 1 的多段辅助数量合并为一段。 */
fun mergeSpecOneShelvesOutAuxiliarySegments(segments: List<AuxiliaryQuantityDataClass>): List<AuxiliaryQuantityDataClass> {
    val specOneSegments = segments.filter { it.unitFactor == 1.0 }
    // With fewer than two factor-1 segments there is nothing to merge.
    if (specOneSegments.size < 2) return segments

    val restSegments = segments.filterNot {
        it.unitFactor == 1.0
    }
    val totalQty = specOneSegments.sumOf { it.qty.toDouble() }
    // A non-positive total drops every factor-1 segment.
    if (totalQty <= 0.0) return restSegments

    // The merged segment goes first and takes the first one's unit, e.g. [2 A@1, 1 B@6, 3 C@1]
    // becomes [5 A@1, 1 B@6].
    return listOf(
        AuxiliaryQuantityDataClass(
            formatShelvesOutAuxiliaryQty(totalQty),
            specOneSegments.first().unitNo,
            1.0
        )
    ) + restSegments
}

/** 判断辅助数量文案是否只是再次显示拣货主数量。 */
private fun isSameQtyAsPickingQuantityText(quantityText: String, pickingQty: String): Boolean {
    if (quantityText.isEmpty()) return false

    // Leading digits and dots form the number; the rest must be one unit word with no digits or
    // spaces, so text like "1 A 2 B" never matches.
    val numberPart = quantityText.takeWhile { it.isDigit() || it == '.' }
    if (numberPart.isEmpty()) return false
    if (numberPart.count { it == '.' } > 1) return false
    val unitPart = quantityText.substring(numberPart.length).trim()
    if (unitPart.isEmpty() || unitPart.any { it.isDigit() } || unitPart.contains(' ')) return false

    val actualQty = numberPart.toDoubleOrNull()
    val pickingQtyValue = pickingQty.toDoubleOrNull()
    // Numeric comparison, so "3 PCS" matches a picking quantity of "3.0".
    return actualQty == pickingQtyValue
}

/** 当辅助数量和拣货主数量等值时，隐藏重复的辅助数量文案。 */
fun suppressRedundantShelvesOutAuxiliaryQuantity(
    auxiliary: ShelvesOutAuxiliaryQuantity,
    pickingQty: String
): ShelvesOutAuxiliaryQuantity {
    return if (isSameQtyAsPickingQuantityText(auxiliary.quantityText, pickingQty)) {
        // The stock-unit text is kept; only the repeated quantity is blanked.
        ShelvesOutAuxiliaryQuantity(
            quantityText = "",
            stockQuantityText = auxiliary.stockQuantityText
        )
    } else {
        auxiliary
    }
}

/** psSpec 为 1 且上游返回了辅助数量时直接使用，否则走本地计算。 */
fun resolveShelvesOutAuxiliaryQuantity(
    psSpec: Double?,
    needAssistQty: String?,
    calculateLocal: () -> ShelvesOutAuxiliaryQuantity
): ShelvesOutAuxiliaryQuantity {
    // Requires psSpec exactly 1.0; the upstream text comes without a stock-unit text.
    if (psSpec == 1.0 && !needAssistQty.isNullOrEmpty()) {
        return ShelvesOutAuxiliaryQuantity(quantityText = needAssistQty)
    }

    return calculateLocal()
}

/** 本地计算辅助数量：psSpec 与 cgSpec 都为 1 时直接显示库存数量，否则按拆分结果拼接。 */
fun resolveLocalShelvesOutAuxiliaryQuantity(
    psSpec: Double?,
    cgSpec: Double?,
    stockQty: Double,
    stockUnitNo: String,
    stockQuantityText: String?,
    calculateSplitSegments: () -> List<AuxiliaryQuantityDataClass>
): ShelvesOutAuxiliaryQuantity {
    if (psSpec == 1.0 && cgSpec == 1.0) {
        // A non-positive stock quantity yields empty text rather than "0" with a unit.
        val quantityText = if (stockQty > 0) "${formatShelvesOutAuxiliaryQty(stockQty)} $stockUnitNo" else ""
        return ShelvesOutAuxiliaryQuantity(
            quantityText = quantityText,
            stockQuantityText = stockQuantityText
        )
    }

    val quantityText = mergeSpecOneShelvesOutAuxiliarySegments(calculateSplitSegments())
        .joinToString(separator = " ", transform = ::formatSegmentText)
    return ShelvesOutAuxiliaryQuantity(
        quantityText = quantityText,
        stockQuantityText = stockQuantityText
    )
}

/**
 * Unmerged segment quantities are printed as stored, without the three-decimal formatting.
 */
private fun formatSegmentText(it: AuxiliaryQuantityDataClass): CharSequence = "${it.qty} ${it.unitNo}"

/*
 * Holds a product's item code, its barcode set and optional size and unit details; fromArchive
 * builds one from an archive Item.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

import com.garsavel.merchantassistant.db.bean.Item

internal data class CrossDockScanProduct(
    val itemCode: String,
    val barcodes: Set<String>,
    val freshFlag: String? = null,
    val archiveItemSize: String? = null,
    val stockUnitName: String? = null,
    val deliveryUnitName: String? = null,
    val deliveryFactor: Double? = null,
) {
    companion object {
        /**
         * Null and blank barcodes are dropped and duplicates collapse in the set, so ["A", " ",
         * "A"] gives {"A"}; an empty freshFlag becomes "0", while a null one stays null.
         */
        internal fun fromArchive(item: Item, barcodes: List<String>): CrossDockScanProduct =
            CrossDockScanProduct(
                itemCode = item.itemId,
                barcodes = barcodes.filterNotNull().filterNot(String::isBlank).toSet(),
                freshFlag = item.freshFlag?.ifEmpty { "0" },
                archiveItemSize = item.itemSize,
                stockUnitName = item.unitNo,
                deliveryUnitName = item.psUnitNo,
                deliveryFactor = item.psSpec,
            )
    }
}

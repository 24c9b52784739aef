/*
 * Groups the rows a scan matched by source: items, alternate item barcodes, packages and package
 * alternate barcodes.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

import com.garsavel.merchantassistant.db.bean.Item
import com.garsavel.merchantassistant.db.bean.ItemBarcode
import com.garsavel.merchantassistant.db.bean.ItemUnit
import com.garsavel.merchantassistant.db.bean.ItemUnitSubBarcode

/**
 * Every list defaults to empty, so CrossDockScanMatches() means nothing was found.
 */
internal data class CrossDockScanMatches(
    val items: List<Item> = emptyList(),
    val alternateBarcodes: List<ItemBarcode> = emptyList(),
    val packages: List<ItemUnit> = emptyList(),
    val packageAlternateBarcodes: List<ItemUnitSubBarcode> = emptyList(),
)

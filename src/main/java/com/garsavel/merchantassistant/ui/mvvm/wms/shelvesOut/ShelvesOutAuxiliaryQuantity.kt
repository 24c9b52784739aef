/*
 * Display data for a picking line's auxiliary quantity.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut

/** 拣货页辅助数量展示数据。 */
data class ShelvesOutAuxiliaryQuantity(
    val quantityText: String,
    val stockQuantityText: String? = null,
) {
    /**
     * Skips quantityText when empty or equal to the stock text, e.g. "2 A" and "24 B" give "2 A，24
     * B".
     */
    val text: String
        get() = listOfNotNull(
            quantityText.takeIf { it.isNotEmpty() && it != stockQuantityText },
            stockQuantityText
        ).joinToString("，")
}

/*
 * Holds one column-header setup for choosing goods as a Serializable data class: most flag fields
 * are non-null strings fixed at construction, while the last six are nullable vars that can change
 * afterwards, and the companion object supplies fixed string constants.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

import java.io.Serializable

/**
 * 选择商品头部表头
 */
data class PromotionColumnTitle(
    val ColumnArea: String,
    val ColumnAreaName: String,
    val SelectItem: String?,
    val ShowAdd: String,
    val ShowQuery: String,
    val ShowScan: String,
    val ShowDetail: String,
    val ShowPrice: String,
    val ShowDiscount: String,
    val ShowAmount: String,
    val ShowChoose: String,
    val DataTitel: String,
    val ManyCounts: String,
    val ButtonsDesc: String,
    val Required: String,
    val ButtonArea: String,
    val CheckData: String,
    var PrintFlag: String?,
    var CheckItem: String?,
    var ItemFlag: String?,
    var ItemFilter: String?,
    var UseFlag: String?,
    var ShowLevel: String?
    ) : Serializable {

    /**
     * These are compile-time constants, so callers read them as PromotionColumnTitle.ITEM and so
     * on without needing an instance.
     */
    companion object {
        const val ITEM = "Item"
        const val BUTTONS = "Buttons"
        const val ITEM_BRAND = "ItemBrand"
        const val ITEM_CLS = "ItemCls"
        const val ITEM_GIFT = "Gift"
        const val ITEM_SUPPLIER = "ItemSupplier"
        const val LIST = "List"
    }
}

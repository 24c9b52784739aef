/*
 * Carries a goods list with a flag telling whether it came from a keyword search.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import com.garsavel.merchantassistant.net.response.ManageStockShoppingItem

data class ManageStockPcsGoodsResult(
    val items: List<ManageStockShoppingItem>,
    val isSearchResult: Boolean,
)

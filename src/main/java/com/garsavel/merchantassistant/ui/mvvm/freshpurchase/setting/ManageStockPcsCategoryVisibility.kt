/*
 * Pair of flags telling whether each category list is shown.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

internal data class ManageStockPcsCategoryVisibility(
    val showPrimaryCategories: Boolean,
    val showSecondaryCategories: Boolean,
)

/*
 * Immutable snapshot of primary and secondary category lists and each level's selected id;
 * defaults give empty lists and null selections.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart

import com.garsavel.merchantassistant.db.bean.ItemCls

data class CategorySelectionState(
    val primaryCategories: List<ItemCls> = emptyList(),
    val secondaryCategories: List<ItemCls> = emptyList(),
    val selectedPrimaryCategoryId: String? = null,
    val selectedSecondaryCategoryId: String? = null,
    val trigger: Int = 0,
)

/*
 * Immutable pair of a warehouse item's identifier and its display name.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.model

data class WarehouseItem(
    val ItemId: String,
    val ItemName: String
)

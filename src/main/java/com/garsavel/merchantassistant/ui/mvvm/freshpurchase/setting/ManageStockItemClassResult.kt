/*
 * Wraps an item-class list as one value, holding the classes as given.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import com.garsavel.merchantassistant.net.response.ManageStockItemClass

data class ManageStockItemClassResult(
    val itemClasses: List<ManageStockItemClass>,
)

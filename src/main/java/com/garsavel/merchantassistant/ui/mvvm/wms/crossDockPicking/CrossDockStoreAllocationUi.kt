/*
 * Display row for one store's allocation, with every quantity held as a preformatted string.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

data class CrossDockStoreAllocationUi(
    val id: String,
    val name: String,
    val requiredQuantity: String,
    val pickedQuantity: String,
    val unit: String,
    val pendingQuantity: String,
)

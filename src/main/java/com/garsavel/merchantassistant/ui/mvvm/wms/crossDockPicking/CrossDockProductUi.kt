/*
 * Carries one product row's display text, with quantities already formatted as strings and only
 * the picker name nullable.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

data class CrossDockProductUi(
    val id: String,
    val name: String,
    val barcode: String,
    val specification: String,
    val pickerName: String?,
    val pickedQuantity: String,
    val pendingQuantity: String,
    val unit: String,
)

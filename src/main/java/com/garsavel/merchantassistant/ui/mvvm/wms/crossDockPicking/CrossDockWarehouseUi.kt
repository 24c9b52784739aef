/*
 * One warehouse entry with a string id, a code and a name.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

data class CrossDockWarehouseUi(
    val id: String,
    val code: String,
    val name: String,
)

/*
 * One page of list results with a total record count, empty by default.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn

data class ShelvesOnListResp(
    val totalRecord: Int = 0,
    val results: MutableList<ShelvesOnListItem> = mutableListOf()
)

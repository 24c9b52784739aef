/*
 * One submit line: a detail id with its quantity kept as text.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

data class CrossDockSubmitLine(
    val detailId: Long,
    val qty: String,
)

/*
 * Pairs a detail record with an optional group box code and a shortage flag.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut

data class ShelvesOutOffEntry(
    val record: ShelvesOutData.Detail,
    val groupBoxCode: String? = null,
    /** 是否少货。 */
    val isShortage: Boolean = false,
)

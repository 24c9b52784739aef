/*
 * Pairs quantity text with a trigger, so changing trigger makes an otherwise equal reset compare
 * unequal.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail

data class ShelvesOutInputReset(
    val qty: String = "",
    val trigger: Int = 0
)

/*
 * Visibility flag plus money amount, which default to hidden and zero.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale

data class SaleFindZero(
    val show: Boolean = false,
    val money: Double = 0.0
)

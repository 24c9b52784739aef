/*
 * One scale reading: its weight and whether it was stable.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale

data class ScaleData(
    val weight: Double,
    val stable: Boolean
)

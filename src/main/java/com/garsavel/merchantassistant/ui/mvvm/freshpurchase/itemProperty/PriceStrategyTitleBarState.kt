/*
 * Title bar values for the price strategy screen; every field is nullable and defaults to null.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty

data class PriceStrategyTitleBarState(
    val branchName: String? = null,
    val itemClsName: String? = null,
    val defaultSearchContent: String? = null
)

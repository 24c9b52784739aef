/*
 * Marker type that the product grid matches on to draw its search-bar cell.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart

data class Search(
    val text: String = "search"
)

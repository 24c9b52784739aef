/*
 * Carries a single text value, which defaults to "loading" when constructed without arguments.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart

data class Loading(val text: String = "loading")

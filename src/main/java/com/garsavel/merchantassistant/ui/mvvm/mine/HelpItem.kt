/*
 * Pairs a title string with a callback that takes no arguments and returns nothing.
 */
package com.garsavel.merchantassistant.ui.mvvm.mine

data class HelpItem(val title: String, val onClick: () -> Unit)

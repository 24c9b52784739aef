/*
 * Visibility and completion flags for one step on the fresh-purchase main screen.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

data class FreshPurchaseMainStepState(
    val visible: Boolean,
    val done: Boolean
)

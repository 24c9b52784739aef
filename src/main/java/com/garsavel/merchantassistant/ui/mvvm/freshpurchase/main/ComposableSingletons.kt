/*
 * Keeps one shared composable lambda that draws FreshPurchaseBulkPurchaseTitleView, reused instead
 * of creating a new lambda each time.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import androidx.compose.runtime.Composable

object ComposableSingletons {
    object FreshPurchaseBulkPurchaseAtyKt {
        internal val `lambda$-1851008440`: @Composable () -> Unit = {
            FreshPurchaseBulkPurchaseTitleView()
        }
    }
}

/*
 * Holds one stored composable lambda that renders the in-storage exception list composable with no
 * arguments.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage

import androidx.compose.runtime.Composable

object ComposableSingletons {
    internal val lambda_1412735951: @Composable () -> Unit = {
        GenerateFreshPurchaseInStorageExceptionList()
    }
}

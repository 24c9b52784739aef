package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory

import androidx.compose.runtime.Composable

/**
 * Each val in this object is created once, so the same lambda instance is passed on every
 * recomposition.
 */
object ComposableSingletons {

    // Root content of the shelves inventory list page
    internal val lambda1777293330: @Composable () -> Unit = {
        ShelvesInventoryListScreen()
    }
}

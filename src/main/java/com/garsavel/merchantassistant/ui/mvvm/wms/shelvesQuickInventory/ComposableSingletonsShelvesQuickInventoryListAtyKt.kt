/*
 * Provides the shared root content lambda, which renders ShelvesQuickInventoryScreen, for the list
 * activity's setContent.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory

import androidx.compose.runtime.Composable

object ComposableSingletonsShelvesQuickInventoryListAtyKt {
  @JvmField
  val lambda475200461: @Composable () -> Unit = { ShelvesQuickInventoryScreen() }
}

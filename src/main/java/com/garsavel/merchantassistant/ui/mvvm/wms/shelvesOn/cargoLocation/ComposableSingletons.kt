/*
 * Keeps one shared composable lambda that shows the cargo location list screen.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation

import androidx.compose.runtime.Composable

/**
 * 货位列表屏幕
 */
internal object ComposableSingletons {
    val cargoLocationListScreen: @Composable () -> Unit = { CargoLocationListScreen() }
}

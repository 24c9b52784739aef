/*
 * Holds one Compose lambda that renders AddRecycleTitleView as a single shared instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import androidx.compose.runtime.Composable
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.AddRecycleTitleView

internal object ComposableSingletons {
    val addRecycleTitleLambda: @Composable () -> Unit = {
        AddRecycleTitleView()
    }
}

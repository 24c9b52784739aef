package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * A val in an object is created once, so every use shares the same lambda instance.
 */
object ComposableSingletonsScaleSettingScreenKt {
    // Empty composable content used by the scale settings screen
    internal val `lambda$348177789`: @Composable RowScope.() -> Unit = {}
}

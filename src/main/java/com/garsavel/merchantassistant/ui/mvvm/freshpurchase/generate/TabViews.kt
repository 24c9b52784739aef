/*
 * Gives the goods-list tab composables their shared bar. Content runs in RowScope, so each tab can
 * use Modifier.weight, and equal weights split the white strip evenly across the width.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Tab bar row: a full-width white 48dp strip; the tabs are laid out by the caller, each with its
 * own weight.
 */
@Composable
fun TabViews(content: @Composable RowScope.() -> Unit) {
    Row(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .height(48.dp),
        content = content
    )
}

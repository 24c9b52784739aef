/*
 * Holds the confirm button's label as one shared composable lambda: a centered 14sp "确定" text that
 * OCRSearchView places in the button's row scope.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

internal object ComposableSingletons {
    // 确定按钮的内容
    val confirmButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "确定",
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}

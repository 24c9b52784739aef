@file:JvmName("LineExtKt")

package com.garsavel.merchantassistant.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 通用水平分割线组件
 */
@Composable
fun HorizontalLine(
    color: Color = Color(0xFFDFDFDF), // 默认灰色
    padding: Dp = 0.dp // 左右内边距
) {
    // Padding is applied before the background, so the inset on each side stays unpainted and the
    // 1 dp line is shorter than the row by twice the padding.
    Box(
        modifier = Modifier
            .padding(horizontal = padding)
            .fillMaxWidth()
            .height(1.dp)
            .background(color)
    )
}

/**
 * 通用垂直分割线组件
 */
@Composable
fun VerticalLine(
    color: Color = Color(0xFFDFDFDF),
    padding: Dp = 0.dp // 上下内边距
) {
    // The vertical padding leaves the top and bottom unpainted; the height fills the parent's
    // constraints, so the length comes from them.
    Box(
        modifier = Modifier
            .padding(vertical = padding)
            .fillMaxHeight()
            .width(1.dp)
            .background(color)
    )
}

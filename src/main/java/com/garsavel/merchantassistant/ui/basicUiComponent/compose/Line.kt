/*
 * Draws thin horizontal divider lines for Compose screens. HorizontalLine is the base, and the
 * other functions only call it with fixed side padding (none, the given width, 12dp or 15dp). The
 * preview stacks full-width and 15dp-padded lines between 50dp spacers so they can be compared.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garsavel.merchantassistant.R

/**
 * 水平分割线
 * @param width Dp 左右留白
 * @param height Dp 高度
 * @param color Color 颜色
 */
@Composable
fun HorizontalLine(
    width: Dp = 0.dp,
    height: Dp = 0.5.dp,
    color: Color = colorResource(id = R.color.divider_color_2),
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, then the side padding, so fillMaxWidth only fills
    // what is left: on a 360dp wide parent with width 15dp the line is 330dp long. The thickness
    // and the height both use the same value.
    Divider(
        modifier = modifier
            .padding(horizontal = width)
            .height(height)
            .fillMaxWidth(),
        color = color,
        thickness = height,
    )
}

/**
 * Takes only the side padding, so the line always uses the default 0.5dp height and default
 * divider color.
 */
@Composable
fun HorizontalLinePadding(width: Dp = 0.dp,) {
    // The trailing comma has no effect; height, color and modifier keep their defaults.
    HorizontalLine(width,)
}

/**
 * 水平分割线 - 左右留白12dp
 */
@Composable
fun HorizontalLine12dpPadding() {
    HorizontalLine(12.dp)
}

/**
 * 水平分割线 - 左右留白15dp
 */
@Composable
fun HorizontalLine15dpPadding() {
    HorizontalLine(15.dp)
}


/**
 * 测试界面
 */
@Composable
@Preview
private fun LinePreview() {
    // Full-width and 15dp-padded lines alternate, with a 50dp spacer above and below each one.
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Spacer(
            modifier = Modifier
                .height(50.dp)
        )
        HorizontalLine()
        Spacer(
            modifier = Modifier
                .height(50.dp)
        )
        HorizontalLine15dpPadding()
        Spacer(
            modifier = Modifier
                .height(50.dp)
        )
        HorizontalLine()
        Spacer(
            modifier = Modifier
                .height(50.dp)
        )
        HorizontalLine15dpPadding()
        Spacer(
            modifier = Modifier
                .height(50.dp)
        )
    }
}

/*
 * Draws full-width section header rows that show a title in 13sp text coloured with the
 * secondary_text resource. The portrait bar gets its height from its padding and paints a color_f0
 * background. The landscape bar has a fixed height and no background, and the isFold flag sets
 * both its height and its alignment. Previews render each bar with a sample title.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R
import androidx.compose.ui.res.colorResource

/**
 * 设置分类标题栏
 *
 * 仅显示标题文本，不带返回按钮和操作按钮
 * @param modifier 修饰符
 * @param title 标题文本
 */
@Composable
fun SettingTitleBar(
    modifier: Modifier = Modifier,
    title: String
) {
    // Background comes before padding in the chain, so the 12dp and 8dp inset area is painted too
    // and the colour spans the whole bar.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.color_f0))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // 标题文本  
        Text(
            text = title,
            fontSize = 13.sp,
            color = colorResource(R.color.secondary_text)
        )
    }
}

/**
 * 横屏设置分类标题栏，高度与对齐方式随 isFold 变化
 */
@Composable
fun SettingTitleBarLand(
    modifier: Modifier = Modifier,
    title: String,
    isFold: Int
) {
    // Only isFold == 0 gives a 29dp centred row. Any other value, such as 1 or -1, gives a 40dp
    // row with the text pushed to the bottom.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(if (isFold == 0) 29.dp else 40.dp)
            .padding(horizontal = 12.dp),
        verticalAlignment = if (isFold == 0) Alignment.CenterVertically else Alignment.Bottom
    ) {

        // 标题文本  
        Text(
            text = title,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            color = colorResource(R.color.secondary_text)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun SettingTitleBarPreview() {
    SettingTitleBar(
        title = "零售设置"
    )
}

/**
 * showSystemUi renders this preview inside a full device frame, unlike the portrait preview.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun SettingTitleBarLandPreview() {
    SettingTitleBarLand(
        title = "零售设置",
        isFold = 0
    )
}

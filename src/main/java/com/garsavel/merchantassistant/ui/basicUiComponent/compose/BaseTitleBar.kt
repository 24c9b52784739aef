/*
 * Compose title bar drawn as a coloured column. A fixed-height box holds an optional back image at
 * the start, a centred one-line title, and a clickable end area that shows either text or an icon.
 * An optional thin divider runs below the box. BarTitle reuses the bar with no back image and no
 * end content. Clicks only call the passed lambdas, so the caller owns navigation.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R

/**
 * 页面标题栏：左侧返回图标，居中标题，右侧文字或图标按钮。
 * @param title 标题文本，超过 titleMaxLength 个字时截断并以 "..." 结尾
 * @param onBack 点击左侧图标
 * @param leftIcon 左侧图标，为 null 时不显示
 * @param rightText 右侧按钮文字，为 null 时不显示
 * @param rightIcon 右侧按钮图标（无 rightText 时显示）
 * @param onRightClick 点击右侧按钮
 * @param isLand 横屏时标题栏加高
 */
@Composable
fun BaseTitleBar(
    title: String = "",
    onBack: () -> Unit = {},
    leftIcon: Painter? = painterResource(R.drawable.title_bar_back),
    rightText: String? = null,
    rightIcon: Painter? = null,
    onRightClick: () -> Unit = {},
    backgroundColor: Color = colorResource(R.color.mainColor),
    titleTextColor: Color = Color.White,
    rightTextColor: Color = Color.White,
    titleTextSize: TextUnit = 18.sp,
    rightTextSize: TextUnit = 15.sp,
    titleMaxLength: Int = Int.MAX_VALUE,
    hasBottomLine: Boolean = false,
    isLand: Boolean = false,
) {
    Column(modifier = Modifier.fillMaxWidth().background(backgroundColor)) {
        // Landscape adds 8 dp to the bar, giving 56 instead of 48.
        Box(modifier = Modifier.fillMaxWidth().height(if (isLand) 56.dp else 48.dp)) {
            if (leftIcon != null) {
                // clickable comes before padding, so the tap area is the 18 dp icon plus 12 dp on
                // each side, 42 dp wide.
                Image(
                    painter = leftIcon,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .clickable { onBack() }
                        .padding(horizontal = 12.dp)
                        .size(18.dp)
                )
            }
            // Two limits apply. A title longer than titleMaxLength is cut to that many characters
            // plus "...", e.g. 5 and "Purchase" give "Purch...", and the default Int.MAX_VALUE
            // never cuts. The 60 dp side padding with ellipsis then keeps any title on one line,
            // clear of the side buttons.
            Text(
                text = if (title.length > titleMaxLength) title.take(titleMaxLength) + "..." else title,
                color = titleTextColor,
                fontSize = titleTextSize,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.align(Alignment.Center).padding(horizontal = 60.dp)
            )
            // The end row is clickable even when it shows nothing, so with no rightText and no
            // rightIcon a tap there still calls onRightClick, which is a no-op by default.
            Row(
                modifier = Modifier.align(Alignment.CenterEnd).clickable { onRightClick() }.padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // rightText wins over rightIcon when both are given.
                if (rightText != null) {
                    Text(text = rightText, color = rightTextColor, fontSize = rightTextSize)
                } else if (rightIcon != null) {
                    Image(painter = rightIcon, contentDescription = null, modifier = Modifier.size(24.dp))
                }
            }
        }
        if (hasBottomLine) {
            HorizontalDivider(thickness = 0.5.dp, color = colorResource(R.color.color_f0))
        }
    }
}

/**
 * 仅标题的标题栏：无返回图标，无右侧按钮
 */
@Composable
fun BarTitle(title: String) {
    BaseTitleBar(title = title, leftIcon = null)
}

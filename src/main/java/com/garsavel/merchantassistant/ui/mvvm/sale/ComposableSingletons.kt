/*
 * Holds fixed composable content lambdas for a title bar and for button labels and icons, all
 * typed as RowScope content so they fit row-based slots. Because they are vals of an object, each
 * lambda instance is created once and shared across compositions. Resources, colors and theme
 * attributes are resolved only when a lambda is invoked inside a composition.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.ComposeColorHelper
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BarTitle
import com.garsavel.merchantassistant.util.theme.ThemeUtil

/**
 * SalePromoteScreen 中使用的可组合内容 lambda（标题栏、按钮内容）。
 */
internal object ComposableSingletons {

    val cashierTitleBarLambda: @Composable RowScope.() -> Unit = {
        BarTitle("开单收银")
    }

    val giftButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "赠送",
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )
    }

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it.
     */
    val vipCancelIconLambda: @Composable RowScope.() -> Unit = {
        Image(painter = painterResource(R.mipmap.icon_vip_cancel), contentDescription = null)
    }

    /**
     * Shares the same size, weight, alignment and line height as the checkout label below, so the
     * two buttons' text lines up.
     */
    val memberCardButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "会员卡",
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 23.sp
        )
    }

    val checkoutButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "结算",
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 23.sp
        )
    }

    val addCardIconLambda: @Composable RowScope.() -> Unit = {
        Image(painter = painterResource(R.mipmap.card_add), contentDescription = "", modifier = Modifier.size(20.dp))
    }

    val deleteButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "删除",
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )
    }

    /**
     * Uses a fixed color resource, unlike the plus label below, which follows the current theme.
     */
    val dashLabelLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "—",
            color = ComposeColorHelper.color(R.color.text33),
            fontSize = 14.sp
        )
    }

    /**
     * LocalContext is read here because resolving a theme attribute needs the current Context, so
     * the plus sign takes the active theme's main color.
     */
    val plusLabelLambda: @Composable RowScope.() -> Unit = {
        val context = LocalContext.current
        Text(text = "+", color = ComposeColorHelper.color(ThemeUtil.getThemeCustomResId(context, R.attr.theme_main_color)), fontSize = 14.sp)
    }
}

/*
 * Holds shared composable lambdas for the goods property detail screen: a text-field decoration
 * and a themed add icon. Declaring them once as vals lets screens pass the same instances instead
 * of building new lambdas on every composition.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.util.theme.ThemeUtil

internal object ComposableSingletonsPurchaseGoodsPropertyDetailScreenKt {
    // Decoration for a text field: the input sits at the start, vertically centred
    internal val decorationBox: @Composable (@Composable () -> Unit) -> Unit =
        { innerTextField ->
            Box(contentAlignment = Alignment.CenterStart) {
                // The caller-supplied text field must be invoked here exactly once, or the input
                // itself is not drawn.
                innerTextField()
            }
        }

    // "Add" icon tinted with the theme's main color
    internal val addIcon: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(R.mipmap.add),
                contentDescription = null,
                tint = colorResource(
                    ThemeUtil.getThemeCustomResId(
                        LocalContext.current,
                        R.attr.theme_main_color
                    )
                )
            )
        }

}

/*
 * Holds two composable lambdas as fixed values on one object, so each is built once and reused.
 * lambdaNeg2097700405 draws a 24 dp search icon tinted with the colour resolved from the theme's
 * theme_main_color attribute; lambda1572402661 draws a 32 dp icon with an empty content
 * description.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.util.theme.ThemeUtil

object ComposableSingletons {

    internal val lambda1572402661: @Composable () -> Unit = {
        Icon(com.bumptech.glide.d_2.p(), "", Modifier.size(32.dp), Color.d)
    }

    /**
     * The tint is looked up through LocalContext at composition, so it follows the theme of the
     * hosting context.
     */
    internal val lambdaNeg2097700405: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Search,
            "搜索",
            Modifier.size(24.dp),
            colorResource(ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color))
        )
    }
}

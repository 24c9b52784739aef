package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.util.theme.ThemeUtil

/**
 * 转移货架
 */
internal val transferButtonContent: @Composable RowScope.() -> Unit = {
    //转移
    Text(
        text = "移货",
        color = colorResource(
            ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)
        ),
        fontSize = 14.sp
    )
}

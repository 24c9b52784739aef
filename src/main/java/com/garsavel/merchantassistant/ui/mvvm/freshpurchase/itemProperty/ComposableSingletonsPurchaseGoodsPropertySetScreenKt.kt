/*
 * Holds shared composables for the goods property set screen: a 32dp vector icon and a 24dp edit
 * icon from a mipmap resource. Both keep their image colours, since neither applies a tint.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.d_2
import com.garsavel.merchantassistant.R

internal object ComposableSingletonsPurchaseGoodsPropertySetScreenKt {
    /**
     * Built the same way as vectorIcon in the search screen's object, but declared separately
     * here.
     */
    internal val vectorIcon: @Composable () -> Unit = {
        Icon(
            imageVector = d_2.p(),
            contentDescription = "",
            modifier = Modifier.size(32.dp),
            tint = Color.Unspecified
        )
    }

    /**
     * 7.5dp of padding on each side plus the 24dp size gives the icon 39dp of width.
     */
    internal val modifyIcon: @Composable () -> Unit =
        {
            // 编辑 图片
            Icon(
                painter = painterResource(R.mipmap.modify),
                contentDescription = "",
                modifier = Modifier
                    .padding(horizontal = 7.5.dp)
                    .size(24.dp),
                tint = Color.Unspecified // 取消Icon本身的颜色 支持自定义Icons的颜色
            )
        }

}

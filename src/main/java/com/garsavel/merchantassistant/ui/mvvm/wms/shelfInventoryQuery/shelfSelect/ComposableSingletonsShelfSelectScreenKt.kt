/*
 * Holds one shared composable lambda that draws the 16sp "搜索" label, usable in any Row-scoped
 * content slot such as a button.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object ComposableSingletonsShelfSelectScreenKt {

    /**
     * 搜索按钮文字
     */
    internal val lambda: @Composable RowScope.() -> Unit = {
        Text("搜索", fontSize = 16.sp)
    }
}

/*
 * Holds one shared row-scoped label lambda showing "删除" at 14sp. Its color is s_2.d and its font
 * weight is k_2.e.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.s_2
import androidx.compose.ui.unit.sp
import q1.k_2

object ComposableSingletonsShelvesQuickInventoryScreenKt {
  /**
   * The RowScope receiver lets it be passed wherever row content is expected.
   */
  @JvmField
  val lambda523455177: @Composable RowScope.() -> Unit = {
    Text(
        text = "删除", fontSize = 14.sp, modifier = Modifier, color = s_2.d,
        fontWeight = k_2.e
    )
  }
}

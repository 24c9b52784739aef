/*
 * Holds one shared composable lambda for a row label: text "不拣了" at 14sp, colored with the
 * mainColor resource.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R

object ComposableSingletonsShelvesOutDetailScreenKt {
  /**
   * As a field on a singleton object, one lambda instance is shared by every caller.
   */
  @JvmField
  val lambda1546418164: @Composable RowScope.() -> Unit = {
    Text(
        text = "不拣了", fontSize = 14.sp, modifier = Modifier,
        color = colorResource(R.color.mainColor)
    )
  }
}

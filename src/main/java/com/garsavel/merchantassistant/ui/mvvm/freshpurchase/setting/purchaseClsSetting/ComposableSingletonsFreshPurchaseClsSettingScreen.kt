/*
 * Keeps one composable lambda, built once through a_2 with a fixed key, and a static screenContent
 * function. That function emits a size-20 add icon whose tint comes from the theme attribute
 * theme_main_color, or calls R() on the composer instead.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting

import android.content.Context

import androidx.compose.foundation.j1
import androidx.compose.foundation.layout.y0_2
import androidx.compose.material3.m0
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.m_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.util.theme.ThemeUtil

import dk.g


import kotlin.jvm.functions.Function2

object `ComposableSingletons$FreshPurchaseClsSettingScreenKt` {
  /**
   * Add icon tinted with the theme's main color.
   */
  internal val lambda544065722: Function2<Any?, Any?, Any?> =
      a_2(j1(28), -544065722, false)

  @JvmStatic
  fun screenContent(composer: Composer, changed: Int): Unit {
    // Only the low two bits count. A value of 2 makes this false and any other value true. For
    // example, changed = 6 gives 6 and 3 = 2, so false, and changed = 7 gives 3, so true.
    val parametersChanged = (changed and 3) != 2
    // Keeps bit 0 only, so changed = 7 gives 1.
    val flags = changed and 1
    val composerImpl = composer as Composer
    // composerImpl.O, given these two values, decides between emitting the icon and the else
    // branch.
    if (composerImpl.O(flags, parametersChanged)) {
      val modifier: Modifier = y0_2.h(m_2.a, 20)
      val painter = f1.c.q(R.mipmap.add, composerImpl, 0)
      val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
      // The tint id is read from the context's theme on every pass through this branch, so it
      // follows the theme the activity runs with.
      val tintResId = ThemeUtil.getThemeCustomResId(context, R.attr.theme_main_color)
      m0.a(
          painter,
          null,
          modifier,
          g.d(tintResId, composerImpl),
          composerImpl,
          432,
          0)
    } else {
      composerImpl.R()
    }
    return Unit
  }
}

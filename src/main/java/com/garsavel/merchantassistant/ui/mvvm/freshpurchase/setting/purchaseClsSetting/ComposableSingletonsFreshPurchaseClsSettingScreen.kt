package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting

import android.content.Context

import androidx.compose.foundation.j1
import androidx.compose.foundation.layout.y0_2
import androidx.compose.material3.m0
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.q_2
import androidx.compose.ui.m_2
import androidx.compose.ui.p_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.util.theme.ThemeUtil

import dk.g

import kh.j_2

import wh.n_2

object `ComposableSingletons$FreshPurchaseClsSettingScreenKt` {
  /**
   * Add icon tinted with the theme's main color.
   */
  internal val lambda544065722: n_2 =
      a_2(j1(28), -544065722, false)

  @JvmStatic
  fun screenContent(composer: l_2, changed: Int): j_2 {
    val parametersChanged = (changed and 3) != 2
    val flags = changed and 1
    val composerImpl = composer as q_2
    if (composerImpl.O(flags, parametersChanged)) {
      val modifier: p_2 = y0_2.h(m_2.a, 20)
      val painter = f1.c.q(R.mipmap.add, composerImpl, 0)
      // The tint is resolved from the current Context's theme attribute, so the icon follows the
      // active theme's main color instead of a fixed color.
      val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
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
      com.garsavel.merchantassistant.R()
    }
    return j_2.a
  }
}

package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting

import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.y0_2
import androidx.compose.foundation.lazy.d_2
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.m_2

import com.garsavel.merchantassistant.ui.ComposableScreenDispatcher


import kotlin.jvm.functions.Function3

object `ComposableSingletons$FreshPurchaseClsSettingActivityKt` {
  /**
   * Content of a lazy list `item` block.
   */
  internal val lambda1167210628: Function3<Any?, Any?, Any?, Any?> =
      a_2(ComposableScreenDispatcher(3), -1167210628, false)

  @JvmStatic
  fun itemContent(scope: d_2, composer: Composer, changed: Int): Unit {
    val parametersChanged = (changed and 0x11) != 16
    val flags = changed and 1
    val composerImpl = composer as Composer
    // Both branches return Unit, so callers get the same value whether or not content was
    // emitted.
    if (composerImpl.O(flags, parametersChanged)) {
      c.b(composerImpl, y0_2.c(m_2.a, 8))
    } else {
      composerImpl.R()
    }
    return Unit
  }
}
